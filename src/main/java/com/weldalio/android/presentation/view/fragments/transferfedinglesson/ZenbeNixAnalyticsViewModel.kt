package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.helpers.AppUtils
import app.interactors.CoursesInteractor
import app.interactors.FeedingScheduleResolver
import com.weldalio.android.models.domain.ZenbeNixParams

/**
 * Holds the lesson params and interactors for the feeding-calculator lesson screen, declares Next
 * and Back as its UI events, and sends one screen analytics event on every resume.
 */
class ZenbeNixAnalyticsViewModel(
    val zenbeNixParams: ZenbeNixParams,
    val coursesInteractor: CoursesInteractor,
    val analyticsGateway: AnalyticsTracker,
    val feedingSchedulePlanInteractor: FeedingScheduleResolver
) : BaseViewModel() {

    val uiEvents = SingleLiveEvent<UiEvent>()

    sealed class UiEvent {
        object Next : UiEvent()
        object Back : UiEvent()
    }

    /**
     * Lesson uses analytic when present, otherwise lessonContentId.
     */
    fun buildAnalyticsParams() = mapOf(
        "course" to AppUtils.getCourseKey(zenbeNixParams.lessonItem.courseId),
        "lesson" to (zenbeNixParams.lessonItem.analytic ?: zenbeNixParams.lessonItem.lessonContentId),
        "source" to zenbeNixParams.source
    )

    override fun onResume(owner: LifecycleOwner) {
        analyticsGateway.trackEvent("screen_lesson_FeedCalc", buildAnalyticsParams())
    }
}
