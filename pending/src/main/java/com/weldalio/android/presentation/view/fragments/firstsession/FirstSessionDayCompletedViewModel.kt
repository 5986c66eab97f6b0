/*
 * Backs the first session's completion screen. On creation it loads the first-session lesson,
 * keeps it, and logs a screen view with the lesson's name and formatted number. finishProcess
 * reads that stored lesson to save progress for the main lesson, each of its trainings and the
 * final lesson. It then records the session with the current time and exits through the router.
 * Until the load in init has stored a lesson, finishProcess does nothing.
 */
package com.weldalio.android.presentation.view.fragments.firstsession

import ba.IntFormatter
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.FirstSessionLessonItem
import f5.LessonRepository
import f5.ProgressRepository
import f5.Router
import f5.SessionRepository
import app.base.SingleLiveEvent
import app.navigation.OnboardingStep as NavigationTarget
import app.analytics.AnalyticsTracker
import s4.PreferencesStore
import java.util.Calendar

class FirstSessionDayCompletedViewModel(
    private val router: Router,
    private val lessonRepository: LessonRepository,
    private val progressRepository: ProgressRepository,
    private val sessionRepository: SessionRepository,
    private val analyticsTracker: AnalyticsTracker,
    private val preferencesStore: PreferencesStore
) : BaseViewModel() {

    /**
     * Null until the load started in init stores a lesson; finishProcess returns early while it is
     * null.
     */
    private var lessonItem: FirstSessionLessonItem? = null
    val finishEvent = SingleLiveEvent<Unit>()

    init {
        finishEvent.postValue(Unit)
        launchWork {
            lessonItem = lessonRepository.getFirstSessionLesson()
            // A missing lesson name is sent as an empty string, and the number goes to
            // IntFormatter even when it is null.
            analyticsTracker.track(
                "screen_session_congratulations",
                mapOf(
                    "Day" to (lessonItem?.lesson?.name ?: ""),
                    "content" to IntFormatter.format(lessonItem?.lesson?.number)
                )
            )
        }
    }

    fun finishProcess() {
        // Copied into a local so the work below uses one non-null lesson.
        val lesson = lessonItem ?: return

        launchWork {
            // An item whose duration is null gets no progress entry; the others are saved under
            // their own lesson number.
            lesson.lesson.duration?.toInt()?.let {
                progressRepository.saveProgress(lesson.lesson.number, it)
            }
            // Saves run in a fixed order: main lesson, then trainings in list order, then final
            // lesson. An empty list goes straight to the final lesson.
            lesson.lessons.forEach { training ->
                training.duration?.toInt()?.let {
                    progressRepository.saveProgress(training.number, it)
                }
            }
            lesson.finalLesson.duration?.toInt()?.let {
                progressRepository.saveProgress(lesson.finalLesson.number, it)
            }

            // The session is stored as lesson number, name and the current wall-clock time in
            // milliseconds.
            sessionRepository.saveSession(
                Triple(lesson.lesson.number, lesson.lesson.name!!, Calendar.getInstance().timeInMillis)
            )

            // Runs after every save above in the same block, so leaving the screen follows the
            // writes.
            router.exit(NavigationTarget.INSIDE_NAVIGATION)
        }
    }
}
