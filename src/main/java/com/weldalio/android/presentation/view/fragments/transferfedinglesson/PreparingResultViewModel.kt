/*
 * Drives the loading step before the feeding result: three seconds after construction it resolves
 * the plan and emits Ready with it, or Idle when the debug preference is set. Because the work is
 * launched from init, it runs once per instance rather than on each resume, and onResume only logs
 * the loading screen. handlePaywallResult resolves the plan again without the wait or the debug
 * check.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.helpers.AppUtils
import app.interactors.FeedingScheduleResolver
import com.weldalio.android.models.domain.ZenbeNixParams
import com.weldalio.android.models.domain.FeedingSchedulePlan
import kotlinx.coroutines.delay

class PreparingResultViewModel(
    val zenbeNixParams: ZenbeNixParams,
    feedingSchedulePlanInteractor: FeedingScheduleResolver,
    val analyticsGateway: AnalyticsTracker,
    private val preferenceManager: UserPreferences,
) : BaseViewModel() {
    /** The plan interactor that the answer helpers save each answer through. */
    val feedingPlanInteractor = feedingSchedulePlanInteractor

    val events = SingleLiveEvent<PreparingState>()

    init {
        doWork {
            // The delay runs before resolving, so the time the plan lookup takes is added on top
            // of the three seconds.
            delay(3000)
            val resultPlan =
                feedingPlanInteractor.resolvePlan()
            // In debug the resolved plan is dropped and only Idle is emitted.
            if (preferenceManager.isDebug()) events.value = PreparingState.Idle
            else events.value = PreparingState.Ready(
                resultPlan
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        analyticsGateway.trackEvent(
            "screen_lesson_FeedCalc_loading",
            mapOf(
                "course" to AppUtils.getCourseKey(zenbeNixParams.lessonItem.courseId),
                "lesson" to (zenbeNixParams.lessonItem.analytic ?: zenbeNixParams.lessonItem.lessonContentId),
                "source" to zenbeNixParams.source,
            ),
        )
    }

    sealed class PreparingState {
        object Idle : PreparingState()
        class Ready(val feedingSchedulePlan: FeedingSchedulePlan) : PreparingState()
        object Empty : PreparingState()
    }
}
