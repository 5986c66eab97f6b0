package app.training

import android.os.Looper
import org.robolectric.RuntimeEnvironment
import app.bridge.PreferencesSettingsStore
import app.interactors.CoursesInteractor
import app.repository.CourseRepository
import app.resource.Resource
import app.resource.ResultStatus
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.CourseType
import com.weldalio.android.models.domain.LessonItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TrainingCourseViewModelTest {

    private fun course(id: Int) = CourseItem(
        "course $id", "", "", "", "", id, true, CourseLessonStatus.NOT_STARTED, CourseType.REGULAR_COURSE
    )

    /** Serves the course list the way the course repository's progress call does. */
    private class ListedCourses(val items: List<CourseItem>) : CourseRepository {
        override suspend fun getAllCourses(audienceId: Int, update: Boolean) =
            Resource<List<CourseDataContainer>>(ResultStatus.SUCCESS, emptyList(), null)
        override suspend fun updateCourseProgress(audienceId: Int, update: Boolean) =
            Resource(ResultStatus.SUCCESS, items, null)
        override suspend fun loadCourseData(courseId: Int): Resource<CourseContainer> = error("not used")
        override suspend fun refreshCourseProgress(courseId: Int, update: Boolean): Resource<CourseContainer> = error("not used")
        override suspend fun updateLessonStatus(
            lessonItem: LessonItem, lessonBehaviour: Int, activeLessonsCount: Int, lessonStatus: CourseLessonStatus
        ): Resource<Unit> = error("not used")
        override suspend fun loadCourseLessons(courseId: Int): CourseItem = error("not used")
    }

    @Test
    fun ageChipsKeepPuppyAdultOrBothCourses() {
        // 9 is a course for puppies and adult dogs, 0 for puppies, 6 for adults, 12 (tricks) for neither.
        val viewModel = TrainingCourseViewModel(
            "Courses",
            CoursesInteractor(ListedCourses(listOf(course(9), course(0), course(6), course(12)))),
            PreferencesSettingsStore(RuntimeEnvironment.getApplication()),
            true
        )
        viewModel.loadCourses()
        shadowOf(Looper.getMainLooper()).idle()
        fun shown() = viewModel.courses.value!!.map { it.courseId }

        assertEquals(listOf(9, 0, 6, 12), shown())
        viewModel.filter = AgeFilter.PUPPY
        viewModel.applyFilter()
        assertEquals(listOf(9, 0), shown())
        // Adult courses come first, courses for puppies too after them.
        viewModel.filter = AgeFilter.ADULT
        viewModel.applyFilter()
        assertEquals(listOf(6, 9), shown())
        viewModel.filter = AgeFilter.ALL_AGES
        viewModel.applyFilter()
        assertEquals(listOf(9), shown())
    }
}
