/*
 * Backs the screen shown once a first-session day is done. On construction it loads the current
 * first-session lesson through the unlock executor and logs a congratulations event. finishProcess
 * then saves each lesson of that day, records the completed session state and navigates to the
 * inside navigation. finishProcess does nothing while firstSessionLesson is still null, so it
 * depends on the init load having finished.
 */
package app.firstsession

import app.analytics.AnalyticsTracker
import app.analytics.EventListener
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.FirstSessionLessonInteractor
import app.interactors.FirstSessionStateInteractor
import app.interactors.ScreenNavigator
import app.interactors.UnlockStepExecutor
import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.FirstSessionLessonItem
import java.util.Calendar

class FirstSessionDayCompletedViewModel(
    val popScreenInteractor: ScreenNavigator,
    val getFirstSessionDaysInteractor: UnlockStepExecutor,
    val saveFirstSessionLessonInteractor: FirstSessionLessonInteractor,
    val saveCompletedSessionParamsInteractor: FirstSessionStateInteractor,
    val analyticsGateway: AnalyticsTracker,
    val reviewResolver: EventListener
) : BaseViewModel() {

    var firstSessionLesson: FirstSessionLessonItem? = null
    val finishEvent = SingleLiveEvent<Unit>()

    init {
        finishEvent.value = Unit
        doWork {
            firstSessionLesson = getFirstSessionDaysInteractor.execute()
            // A missing help course id is sent as an empty Day value, and content is derived from
            // the learning course id.
            analyticsGateway.trackEvent("screen_session_congratulations",
                mapOf("Day" to (firstSessionLesson?.learningLessonItem?.helpCourseId
                    ?: ""), "content" to ContentNameMapper.toContentName(
                    firstSessionLesson?.learningLessonItem?.courseId
                ))
            )
        }
    }

    fun finishProcess() {
        firstSessionLesson?.let {
            doWork {
                // Lessons without an id are skipped
                it.learningLessonItem.lessonId?.let { lessonId ->
                    saveFirstSessionLessonInteractor.fetchFirstSessionLesson(it.learningLessonItem.courseId,
                        lessonId)
                }

                // Training lessons follow the same rule as the learning and playtime lessons: each
                // one is saved with its own course id, or skipped when it has no lesson id.
                it.trainingLessonItems.forEach {
                    it.lessonId?.let { lessonId ->
                        saveFirstSessionLessonInteractor.fetchFirstSessionLesson(it.courseId, lessonId)
                    }
                }

                it.playtimeLessonItem.lessonId?.let { lessonId ->
                    saveFirstSessionLessonInteractor.fetchFirstSessionLesson(it.playtimeLessonItem.courseId,
                        lessonId)
                }

                // The saved state is the learning course id, its help course id (which must be
                // non-null here because of the !!) and the current time in milliseconds.
                val triple = Triple(it.learningLessonItem.courseId, it.learningLessonItem.helpCourseId!!,
                    Calendar.getInstance().timeInMillis
                )
                saveCompletedSessionParamsInteractor.saveFirstSessionState(triple)
                // Navigation runs last, after all saves and the state write in the same doWork
                // block.
                popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
            }
        }
    }
}
