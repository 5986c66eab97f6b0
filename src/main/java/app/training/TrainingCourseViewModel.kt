/*
 * Loads training courses and publishes them through the courses event. It sets booleanEvents to
 * false after every result, and it passes error messages to stringEvents. When isOnboarding is
 * false, it fetches course containers and publishes, unfiltered, the list of the container whose
 * title equals courseDataTitle. When isOnboarding is true, it loads course progress into
 * allCourses and calls applyFilter, which publishes the subset matching filter. Changing filter
 * has no effect until applyFilter runs again.
 */
package app.training

import app.analytics.UserPreferences
import android.os.Parcelable
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseItem
import app.helpers.containsLessonId
import app.helpers.secondaryLessonIds
import app.interactors.CoursesInteractor
import kotlinx.coroutines.launch
import app.resource.ResultStatus

class TrainingCourseViewModel(
    private val courseDataTitle: String,
    private val coursesInteractor: CoursesInteractor,
    private val prefs: UserPreferences,
    private val isOnboarding: Boolean,
) : BaseViewModel() {

    val courses = SingleLiveEvent<List<CourseItem>>()
    /**
     * allCourses is filled only on the isOnboarding path. Before that, applyFilter publishes an
     * empty list.
     */
    private var allCourses: List<CourseItem> = emptyList()
    var filter: AgeFilter = AgeFilter.ALL

    var savedState: Parcelable? = null

    fun applyFilter() {
        val filtered = allCourses.filter { item ->
            // Branches follow the declaration order of AgeFilter entries
            when (filter.ordinal) {
                0 -> true
                1 -> containsLessonId(item.courseId)
                2 -> secondaryLessonIds.contains(item.courseId)
                // Ordinal 3 keeps only ids that pass both lesson-id checks.
                3 -> containsLessonId(item.courseId) && secondaryLessonIds.contains(item.courseId)
                else -> throw NoWhenBranchMatchedException()
            }
        }
        // For ADULT, sortedBy on a Boolean puts courses that fail containsLessonId first. sortedBy
        // is stable, so each group keeps its original order.
        courses.setValue(if (filter == AgeFilter.ADULT) filtered.sortedBy { containsLessonId(it.courseId) } else filtered)
    }

    fun loadCourses() {
        viewModelScope.launch {
            if (!isOnboarding) {
                coursesInteractor.fetchCourses(prefs.getSessionCount(), true).let {
                    when (it.status) {
                        ResultStatus.SUCCESS -> {
                            fun coursesData(value: List<CourseDataContainer>) {
                                val coursesDataList =
                                    value.find { container -> container.courseDataContainerTitle == courseDataTitle }?.courseDataList.orEmpty()
                                courses.setValue(coursesDataList)
                            }
                            // it.data!! throws if a SUCCESS result carries null data.
                            coursesData(it.data!!)
                            booleanEvents.setValue(false)
                        }
                        ResultStatus.ERROR, ResultStatus.FAILURE -> {
                            stringEvents.setValue(it.message)
                            booleanEvents.setValue(false)
                        }
                    }
                }
            } else {
                coursesInteractor.repository.updateCourseProgress(prefs.getSessionCount(), true).let {
                    when (it.status) {
                        ResultStatus.SUCCESS -> {
                            // On this path, null data on success becomes an empty list, so
                            // applyFilter still publishes a value.
                            allCourses = it.data ?: listOf()
                            applyFilter()
                            booleanEvents.setValue(false)
                        }
                        ResultStatus.ERROR, ResultStatus.FAILURE -> {
                            stringEvents.setValue(it.message)
                            booleanEvents.setValue(false)
                        }
                    }
                }
            }
        }
    }
}
