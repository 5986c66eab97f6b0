/*
 * Serves the sterilization yes/no question with a one-shot Back/Next event stream and an analytics
 * builder. The screen-view log on resume passes null, and an answer log passes the chosen index;
 * both maps share the course, lesson and source keys, built the same way.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.helpers.AppUtils
import app.interactors.FeedingScheduleResolver
import com.weldalio.android.models.domain.ZenbeNixParams

class SterilizationQuestionViewModel(
    val zenbeNixParams: ZenbeNixParams,
    feedingSchedulePlanInteractor: FeedingScheduleResolver,
    val analyticsGateway: AnalyticsTracker,
) : BaseViewModel() {
    /** The plan interactor that the answer helpers save each answer through. */
    val feedingPlanInteractor = feedingSchedulePlanInteractor

    val events = SingleLiveEvent<Action>()

    /**
     * Index 0 maps to "yes" and 1 to "no"; anything else still adds the sterilization key, valued
     * "null". Course goes through AppUtils.getCourseKey, and lesson prefers analytic over
     * lessonContentId.
     */
    fun buildAnalyticsParams(answer: Int?): Map<String, Any> {
        return if (answer == null) {
            mapOf(
                "course" to AppUtils.getCourseKey(zenbeNixParams.lessonItem.courseId),
                "lesson" to (zenbeNixParams.lessonItem.analytic ?: zenbeNixParams.lessonItem.lessonContentId),
                "source" to zenbeNixParams.source,
            )
        } else {
            mapOf(
                "sterilization" to when (answer) {
                    0 -> "yes"
                    1 -> "no"
                    else -> "null"
                },
                "course" to AppUtils.getCourseKey(zenbeNixParams.lessonItem.courseId),
                "lesson" to (zenbeNixParams.lessonItem.analytic ?: zenbeNixParams.lessonItem.lessonContentId),
                "source" to zenbeNixParams.source,
            )
        }
    }

    /**
     * Logged without an answer, so sterilization is left out.
     */
    override fun onResume(owner: LifecycleOwner) {
        analyticsGateway.trackEvent(
            "screen_question_FeedCalc_4Sterilization",
            buildAnalyticsParams(null),
        )
    }

    sealed class Action {
        object Back : Action()
        object Next : Action()
    }
}
