/*
 * Holds the first-session lesson that the well-done popup reads, loaded once at construction
 * through doWork. It logs the popup view with the same Day and content params that the close click
 * sends.
 */
package app.firstsession

import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.UnlockStepExecutor
import com.weldalio.android.models.domain.FirstSessionLessonItem

class FirstSessionWellDoneViewModel(
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val getFirstSessionDaysInteractor: UnlockStepExecutor,
    val analyticsGateway: AnalyticsTracker
) : BaseViewModel() {
    /**
     * Null until the init work assigns it, so every reader shown goes through safe calls with an
     * empty-string Day fallback.
     */
    var firstSessionLesson: FirstSessionLessonItem? = null

    init {
        doWork {
            firstSessionLesson = getFirstSessionDaysInteractor.execute()
            analyticsGateway.trackEvent(
                "popup_session_toPlaytime",
                mapOf(
                    "Day" to (firstSessionLesson?.learningLessonItem?.helpCourseId ?: ""),
                    "content" to ContentNameMapper.toContentName(firstSessionLesson?.learningLessonItem?.courseId),
                )
            )
        }
    }
}
