/*
 * Backs the screen that starts the feeding-calculator lesson. Each onStart logs a lesson-screen
 * analytics event, and the state event carries a start or dismiss choice posted from outside this
 * class. The lesson params given at construction are the only source for the event's course,
 * lesson and source values.
 */
package com.weldalio.android.presentation.view.fragments.transferfedinglesson

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.ZenbeNixParams
import f5.LessonRepository
import f5.ScheduleRepository
import i7.ContentUtils
import app.base.SingleLiveEvent
import app.analytics.AnalyticsTracker

class StartFeedingViewModel(
    private val lessonParams: ZenbeNixParams,
    private val lessonRepository: LessonRepository,
    private val analytics: AnalyticsTracker,
    private val scheduleRepository: ScheduleRepository,
) : BaseViewModel() {

    sealed class StartFeedingState {
        object StartClicked : StartFeedingState()
        object Dismissed : StartFeedingState()
    }

    val state = SingleLiveEvent<StartFeedingState>()

    override fun onStart(owner: LifecycleOwner) {
        analytics.logEvent(
            "screen_lesson_FeedCalc",
            buildEventParams(),
        )
    }

    /**
     * Same parameter shape as the result screen's events: shortTitle is used when present, else
     * title, and source is passed through unchanged, possibly null.
     */
    private fun buildEventParams(): Map<String, Any?> {
        val lesson = lessonParams.lesson
        val course = ContentUtils.courseName(lesson.courseId)
        val lessonName = (lesson.shortTitle ?: lesson.title)
        val source = lessonParams.source
        return mapOf(
            "course" to course,
            "lesson" to lessonName,
            "source" to source,
        )
    }
}
