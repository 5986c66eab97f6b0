/*
 * Builds analytics parameters for a feeding calculator lesson and logs a screen view when the
 * owning lifecycle starts. The course, lesson and source come from the constructor's
 * ZenbeNixParams, and events carries one-shot Dismiss or Confirm signals to the observing screen.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import app.analytics.AnalyticsTracker
import androidx.lifecycle.LifecycleOwner
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.weldalio.android.models.domain.ZenbeNixParams
import app.helpers.AppUtils
import app.interactors.FeedingScheduleResolver

class FeedingCalcViewModel(
    val zenbeNixParams: ZenbeNixParams,
    val feedingSchedulePlanInteractor: FeedingScheduleResolver,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {

    // Только Dismiss/Confirm.
    val events = SingleLiveEvent<CalcEvent>()

    sealed class CalcEvent {
        object Dismiss : CalcEvent()
        object Confirm : CalcEvent()
    }

    /**
     * Passing an age adds a fourth key, age. The lesson value falls back to lessonContentId when
     * analytic is null.
     */
    fun buildAnalyticsParams(age: Int?): Map<String, Any> {
        val lesson = zenbeNixParams.lessonItem
        return if (age == null) {
            mapOf(
                "course" to AppUtils.getCourseKey(lesson.courseId),
                "lesson" to (lesson.analytic ?: lesson.lessonContentId),
                "source" to zenbeNixParams.source
            )
        } else {
            mapOf(
                "age" to when (age) {
                    0 -> "up_to_oneyear"
                    1 -> "1_7years"
                    2 -> "older7"
                    else -> "null"
                },
                "course" to AppUtils.getCourseKey(lesson.courseId),
                "lesson" to (lesson.analytic ?: lesson.lessonContentId),
                "source" to zenbeNixParams.source
            )
        }
    }

    override fun onStart(owner: LifecycleOwner) {
        analyticsGateway.trackEvent("screen_question_FeedCalc_2Age", buildAnalyticsParams(null))
    }
}
