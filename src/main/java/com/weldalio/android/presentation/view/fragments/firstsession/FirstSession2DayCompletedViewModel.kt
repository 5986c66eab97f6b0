/*
 * View model for the day-completed screen. On construction it posts completedTrigger once, then in
 * a coroutine loads the lesson into lessonItem. It then sends a "screen_session_congratulations"
 * analytics event with the lesson title as Day and the mapped course name as content.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.FirstSession2LessonItem

import app.firstsession.ContentNameMapper.toContentName as toDisplayString

import app.analytics.AnalyticsTracker

import f5.LessonRepository
import usecases.LessonUseCase
import usecases.ProgressTracker
import usecases.Router

import app.base.SingleLiveEvent

class FirstSession2DayCompletedViewModel(
    private val lessonRepository: LessonRepository,
    private val lessonUseCase: LessonUseCase,
    private val dayCompletedUseCase: Router,
    private val profileUseCase: ProgressTracker,
    private val analytics: AnalyticsTracker,
) : BaseViewModel() {

    /**
     * Stays null until loadLesson returns inside the coroutine.
     */
    var lessonItem: FirstSession2LessonItem? = null
    val completedTrigger = SingleLiveEvent<Unit>()

    init {
        completedTrigger.postValue(Unit)

        launchWithHandler {
            lessonItem = lessonUseCase.loadLesson()

            // A missing lesson or title sends an empty Day string rather than skipping the event.
            val day = lessonItem?.lessonItem?.lessonTitle ?: ""
            // The course id is passed as is, and is null whenever no lesson was loaded.
            val content = toDisplayString(lessonItem?.lessonItem?.courseId)

            analytics.trackEvent(
                "screen_session_congratulations", mapOf(
                    Pair("Day", day),
                    Pair("content", content),
                )
            )
        }
    }
}
