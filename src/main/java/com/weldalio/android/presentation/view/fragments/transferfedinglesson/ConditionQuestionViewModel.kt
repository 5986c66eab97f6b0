/*
 * Holds the state for the condition question: a one-shot Action stream the screen observes for
 * Back and Next, and a builder for analytics parameters. onResume logs the screen view through the
 * builder's null branch, so no condition key is sent then. Callers that log a picked answer pass
 * its index, and the condition label is added to the map.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.helpers.AppUtils
import app.interactors.FeedingScheduleResolver
import com.weldalio.android.models.domain.ZenbeNixParams

class ConditionQuestionViewModel(
    val zenbeNixParams: ZenbeNixParams,
    feedingSchedulePlanInteractor: FeedingScheduleResolver,
    val analyticsGateway: AnalyticsTracker,
) : BaseViewModel() {
    /** The plan interactor that the answer helpers save each answer through. */
    val feedingPlanInteractor = feedingSchedulePlanInteractor

    val events = SingleLiveEvent<Action>()

    /**
     * A null type yields only course, lesson and source; any index adds a condition label, so 1
     * gives "ideal" and 7 gives the text "null". Lesson uses analytic when it is set, else
     * lessonContentId.
     */
    fun buildAnalyticsParams(conditionType: Int?): Map<String, Any> {
        return if (conditionType == null) {
            mapOf(
                "course" to AppUtils.getCourseKey(zenbeNixParams.lessonItem.courseId),
                "lesson" to (zenbeNixParams.lessonItem.analytic ?: zenbeNixParams.lessonItem.lessonContentId),
                "source" to zenbeNixParams.source,
            )
        } else {
            mapOf(
                "condition" to when (conditionType) {
                    0 -> "underweight"
                    1 -> "ideal"
                    2 -> "overweight"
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
            "screen_question_FeedCalc_5Conditions",
            buildAnalyticsParams(null),
        )
    }

    sealed class Action {
        object Back : Action()
        object Next : Action()
    }
}
