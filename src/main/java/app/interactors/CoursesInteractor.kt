/*
 * Forwards course calls to one CourseRepository, which it also exposes read-only through
 * repository. It keeps no state beyond that reference, and each suspend method only delegates, so
 * results and failures come straight from the repository.
 */
package app.interactors

import app.repository.CourseRepository
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem

class CoursesInteractor(
    private val coursesRepository: CourseRepository,
) {
    val repository: CourseRepository get() = coursesRepository

    /**
     * Returns what getAllCourses gives; includeLockedCourses is passed through as is.
     */
    suspend fun fetchCourses(sessionParticipantId: Int, includeLockedCourses: Boolean) =
        coursesRepository.getAllCourses(sessionParticipantId, includeLockedCourses)

    /**
     * The second argument to refreshCourseProgress is always true here, so callers cannot choose
     * it.
     */
    suspend fun fetchCourseDetails(courseId: Int) =
        coursesRepository.refreshCourseProgress(courseId, true)

    suspend fun updateLessonStatus(
        courseLesson: LessonItem,
        courseId: Int,
        courseTaskId: Int,
        status: CourseLessonStatus,
    ) {
        // The repository's parameter names differ from these: courseId goes in as lessonBehaviour
        // and courseTaskId as activeLessonsCount.
        coursesRepository.updateLessonStatus(
            lessonItem = courseLesson,
            lessonBehaviour = courseId,
            activeLessonsCount = courseTaskId,
            lessonStatus = status,
        )
    }
}
