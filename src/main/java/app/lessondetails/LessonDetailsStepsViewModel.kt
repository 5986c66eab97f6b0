/*
 * Holds one lesson's steps for the steps screen. When the user finishes the last step, it reports
 * completion, marks the lesson completed and closes the screen. The step list is published once
 * from the screen data when the view model is built. Completion runs in viewModelScope, where the
 * pop follows the status update in the same coroutine.
 */
package app.lessondetails

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.helpers.AppUtils
import app.interactors.CoursesInteractor
import app.interactors.ScreenNavigator
import com.weldalio.android.models.domain.ContentStepItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonContentType
import kotlinx.coroutines.launch

class LessonDetailsStepsViewModel(
    private val screenData: LessonDetailsStepsScreenData,
    val popScreenInteractor: ScreenNavigator,
    private val analyticsGateway: AnalyticsTracker,
    private val coursesInteractor: CoursesInteractor,
) : BaseViewModel() {

    val stepsLiveData = MutableLiveData<List<ContentStepItem>>()
    val pageState = SingleLiveEvent<Int>()

    init {
        // Steps are set once from the screen data and are not reloaded anywhere in this class.
        stepsLiveData.value = screenData.lessonItem.contentStepItems
    }

    override fun onCreate(owner: LifecycleOwner) {
    }

    /**
     * Passes lessonIndex + 1 to the status update, so a lesson at index 0 is sent as 1.
     */
    fun handleLastFinishSteps() {
        viewModelScope.launch {
            val screenData = screenData
            val lessonItem = screenData.lessonItem
            val title = lessonItem.lessonTitle.orEmpty()
            // A null courseName selects the popup payload with the course key and help id.
            // Otherwise the main-tab payload carries type, number, duration and course name.
            if (screenData.courseName == null) {
                analyticsGateway.trackEvent(
                    "click_lesson_complete", mapOf(
                        "course" to AppUtils.getCourseKey(lessonItem.courseId),
                        "lesson" to (lessonItem.helpCourseId ?: ""),
                        "source" to "popup_whistle_info"
                    )
                )
            } else {
                analyticsGateway.trackEvent(
                    "click_lesson_complete", mapOf(
                        "source" to "mainTab",
                        "type" to when (lessonItem.lessonContentType) {
                            // Any content type other than exercise or video is reported as
                            // article.
                            LessonContentType.EXERCISE -> "exercise"
                            LessonContentType.VIDEO -> "video"
                            else -> "article"
                        },
                        "lessonNumber" to screenData.lessonNumber,
                        "duration" to lessonItem.lessonDurationMinutes,
                        "course" to screenData.courseName,
                        "id" to title
                    )
                )
            }
            coursesInteractor.updateLessonStatus(
                lessonItem,
                screenData.lessonIndex + 1,
                screenData.courseId,
                CourseLessonStatus.COMPLETED
            )
            popScreenInteractor.popScreen()
        }
    }
}
