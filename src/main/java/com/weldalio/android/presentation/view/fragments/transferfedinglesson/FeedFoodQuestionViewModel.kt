/*
 * Backs the feed-food question with an Action stream that offers Back, Skip and Next. It also has
 * an analytics parameter builder, shared by the screen-view log and by logs of a picked answer, so
 * both send the same course, lesson and source keys.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.helpers.AppUtils
import app.interactors.FeedingScheduleResolver
import com.weldalio.android.models.domain.ZenbeNixParams

class FeedFoodQuestionViewModel(
    val zenbeNixParams: ZenbeNixParams,
    feedingSchedulePlanInteractor: FeedingScheduleResolver,
    val analyticsGateway: AnalyticsTracker,
) : BaseViewModel() {
    /** The plan interactor that the answer helpers save each answer through. */
    val feedingPlanInteractor = feedingSchedulePlanInteractor


    val events = SingleLiveEvent<Action>()

    /**
     * With a null type the map has three keys; 0 adds feedFood "dry_food", 1 adds "raw_food2", and
     * any other index adds the literal string "null" rather than leaving the key out.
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
                "feedFood" to when (feedType) {
                    0 -> "dry_food"
                    1 -> "raw_food2"
                    else -> "null"
                },
                "course" to AppUtils.getCourseKey(zenbeNixParams.lessonItem.courseId),
                "lesson" to (zenbeNixParams.lessonItem.analytic ?: zenbeNixParams.lessonItem.lessonContentId),
                "source" to zenbeNixParams.source,
            )
        }
    }

    /**
     * The screen-view event is sent with no answer, so the feedFood key is absent.
     */
    override fun onResume(owner: LifecycleOwner) {
        analyticsGateway.trackEvent(
            "screen_question_FeedCalc_6feedFood",
            buildAnalyticsParams(null),
        )
    }

    sealed class Action {
        object Back : Action()
        object Skip : Action()
        object Next : Action()
    }
}
