/*
 * Drives the first-session playtime screen. The lesson carried in PlaytimeScreenData supplies the
 * contents that are shown and the Day and content fields of every analytics event. The current
 * first-session lesson is loaded separately through doWork.
 */
package app.firstsession

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.FirstSessionLessonInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.UnlockStepExecutor
import com.weldalio.android.models.domain.ContentItem
import com.weldalio.android.models.domain.FirstSessionLessonItem

/**
 * First-session playtime screen ViewModel.
 *
 * Responsibilities:
 *  - Expose [contents] from the passed [PlaytimeScreenData] lesson
 *  - Track "screen_session_playtime" on start
 *  - Track "click_session_playtime_close" and navigate back on close
 *  - Load the current [FirstSessionLessonItem] into [firstSessionLesson]
 */
class PlaytimeViewModel(
    val firstSessionPlaytimeScreenData: PlaytimeScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val saveFirstSessionLessonInteractor: FirstSessionLessonInteractor,
    val getFirstSessionDaysInteractor: UnlockStepExecutor,
    val analyticsGateway: AnalyticsTracker,
) : BaseViewModel() {

    val contents: MutableLiveData<List<ContentItem?>?> = MutableLiveData()

    var firstSessionLesson: FirstSessionLessonItem? = null

    init {
        // Contents are set directly at construction, without waiting for the doWork load below.
        contents.value = firstSessionPlaytimeScreenData.playtimeLesson.contents

        doWork {
            // Until execute returns, firstSessionLesson stays null, so code that reads it earlier
            // must handle null.
            firstSessionLesson = getFirstSessionDaysInteractor.execute()
        }
    }

    /**
     * Day is helpCourseId, or an empty string when it is null. Content comes from
     * ContentNameMapper: courseId 40 gives adultFirstSession, and an unknown or null id gives an
     * empty string. The event is logged before openScreen navigates back.
     */
    fun onCloseClicked() {
        val lesson = firstSessionPlaytimeScreenData.playtimeLesson
        analyticsGateway.trackEvent(
            "click_session_playtime_close",
            mapOf(
                Pair("Day", lesson.helpCourseId ?: ""),
                Pair("content", ContentNameMapper.toContentName(lesson.courseId)),
            ),
        )
        popScreenInteractor.openScreen()
    }

    /**
     * Runs on every lifecycle start, so coming back to the screen logs the screen event again.
     */
    override fun onStart(owner: LifecycleOwner) {
        val lesson = firstSessionPlaytimeScreenData.playtimeLesson
        analyticsGateway.trackEvent(
            "screen_session_playtime",
            mapOf(
                Pair("Day", lesson.helpCourseId ?: ""),
                Pair("content", ContentNameMapper.toContentName(lesson.courseId)),
            ),
        )
    }
}
