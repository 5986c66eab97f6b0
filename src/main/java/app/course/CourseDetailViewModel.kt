/*
 * Holds the state of the course detail screen. It has LiveData for the loaded course container and
 * the subtitle, and single events for completion and for screen results. The extension functions
 * loadCourseCoroutine, updateCourseCoroutine and handleInternalContentLessonsCoroutine fill these
 * from the interactor, the DAO and the helper passed in here.
 */
package app.course

import android.os.Parcelable
import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.data.dao.CourseDao
import app.helpers.InternalLessonHelper
import app.helpers.ScreenResult
import app.interactors.CoursesInteractor
import com.weldalio.android.models.domain.CourseContainer

class CourseDetailViewModel(
        val courseDetailScreenData: CourseDetailScreenData,
        val coursesInteractor: CoursesInteractor,
        val prefs: UserPreferences,
        val courseDao: CourseDao,
        val analyticsGateway: AnalyticsTracker,
        val internalLessonHelper: InternalLessonHelper
) : BaseViewModel() {
    var restoredState: Parcelable? = null

    val courseContainerLiveData = MutableLiveData<CourseContainer?>()
    val subtitleLiveData = MutableLiveData<String>()

    val completedEvent = SingleLiveEvent<Unit>()
    val resultEvent = SingleLiveEvent<ScreenResult>()

    init {
        // Newlines become spaces so a multi-line name shows on one line, e.g. "Intro\nCourse"
        // becomes "Intro Course".
        subtitleLiveData.value = courseDetailScreenData.courseItem.courseFullName.replace("\n", " ")
    }
}
