/*
 * Backs the size question, the only question view model here built without a plan interactor. It
 * exposes a one-shot Action stream and an analytics builder, and repeats both under the names
 * params, answerParams and AnswerSelected for the shared listeners, so either set of names reaches
 * the same values.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.helpers.AppUtils
import com.weldalio.android.models.domain.ZenbeNixParams

class SizeQuestionViewModel(
    val zenbeNixParams: ZenbeNixParams,
    val analyticsGateway: AnalyticsTracker,
) : BaseViewModel() {
    val events = SingleLiveEvent<Action>()

    /**
     * Null gives three keys; 0, 1 and 2 add size small, medium or large, and 3, for example, adds
     * the text "null".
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
                "size" to when (answer) {
                    0 -> "small"
                    1 -> "medium"
                    2 -> "large"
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
            "screen_question_FeedCalc_3Size",
            buildAnalyticsParams(null),
        )
    }

    // The names the size screen's shared listeners use
    val params get() = zenbeNixParams

    /**
     * Delegates unchanged, so answerParams(2) and buildAnalyticsParams(2) give equal maps.
     */
    fun answerParams(answer: Int?) = buildAnalyticsParams(answer)

    sealed class Action {
        object Back : Action()
        object Next : Action()

        // A picked size moves on, which the screen's callback handles as Back
        companion object {
            /**
             * A getter that returns the Back singleton, so a when over Action takes the Back
             * branch for it.
             */
            val AnswerSelected: Action get() = Back
        }
    }
}
