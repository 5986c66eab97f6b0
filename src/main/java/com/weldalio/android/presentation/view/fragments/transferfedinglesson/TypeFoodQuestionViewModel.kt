/*
 * Backs the food-type question. It offers a one-shot Back/Next Action stream, an analytics builder
 * whose null branch serves the screen-view log on resume, and onNextClicked, which pushes an event
 * onto that stream for the observing screen.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.helpers.AppUtils
import app.interactors.FeedingScheduleResolver
import com.weldalio.android.models.domain.ZenbeNixParams

class TypeFoodQuestionViewModel(
    val zenbeNixParams: ZenbeNixParams,
    feedingSchedulePlanInteractor: FeedingScheduleResolver,
    val analyticsGateway: AnalyticsTracker,
) : BaseViewModel() {
    /** The plan interactor that the answer helpers save each answer through. */
    val feedingPlanInteractor = feedingSchedulePlanInteractor

    val events = SingleLiveEvent<Action>()

    /**
     * A null type gives only course, lesson and source; 0, 1 and 2 add typeFood dry_kibble,
     * raw_food or don't_know. Other indexes add the string "null", so the key is present for every
     * non-null answer.
     */
    fun buildAnalyticsParams(feedType: Int?): Map<String, Any> {
        return if (feedType == null) {
            mapOf(
                "course" to AppUtils.getCourseKey(zenbeNixParams.lessonItem.courseId),
                "lesson" to (zenbeNixParams.lessonItem.analytic ?: zenbeNixParams.lessonItem.lessonContentId),
                "source" to zenbeNixParams.source,
            )
        } else {
            mapOf(
                "typeFood" to when (feedType) {
                    0 -> "dry_kibble"
                    1 -> "raw_food"
                    2 -> "don't_know"
                    else -> "null"
                },
                "course" to AppUtils.getCourseKey(zenbeNixParams.lessonItem.courseId),
                "lesson" to (zenbeNixParams.lessonItem.analytic ?: zenbeNixParams.lessonItem.lessonContentId),
                "source" to zenbeNixParams.source,
            )
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        analyticsGateway.trackEvent(
            "screen_question_FeedCalc_1typeFood",
            buildAnalyticsParams(null),
        )
    }

    /** The back button of this first question: the screen closes. */
    fun onNextClicked() {
        // Sends Back, not Next, so observers run their Back handling for this call.
        events.send(Action.Back)
    }

    sealed class Action {
        object Back : Action()
        object Next : Action()
    }
}
