package app.firstsession

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.UnlockStepExecutor
import com.weldalio.android.models.domain.FirstSessionLessonItem

/**
 * ViewModel for the First Session "Bravo" popup screen.
 *
 * Responsibilities:
 *  - Fetch the current [FirstSessionLessonItem] on init
 *  - Track analytics event "popup_session_toTraining"
 */
class BravoViewModel(
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val getFirstSessionDaysInteractor: UnlockStepExecutor,
    val analyticsGateway: AnalyticsTracker,
) : BaseViewModel() {

    var firstSessionLesson: FirstSessionLessonItem? = null

    init {
        // The event is sent only after the fetch, so it carries the fetched lesson's ids. Empty
        // strings are sent if the fetch gave null. It is tracked once per view model, not on each
        // start.
        doWork {
            firstSessionLesson = getFirstSessionDaysInteractor.execute()
            val lesson = firstSessionLesson
            analyticsGateway.trackEvent("popup_session_toTraining", mapOf(
                Pair("Day", lesson?.learningLessonItem?.helpCourseId ?: ""),
                Pair("content", ContentNameMapper.toContentName(lesson?.learningLessonItem?.courseId)),
            ))
        }
    }

    // The names the bravo popup's "later" listener uses
    val lessonItem get() = firstSessionLesson
    val router get() = popScreenInteractor
}
