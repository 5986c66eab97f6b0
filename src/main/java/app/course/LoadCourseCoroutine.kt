/*
 * Fetches course details and puts a description item before the lessons. It publishes the
 * container on success or the error message otherwise, and then calls fetchCourses.
 */
package app.course

import app.resource.ResultStatus
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem

internal suspend fun CourseDetailViewModel.loadCourseCoroutine() {
    val data = courseDetailScreenData
    val resource = coursesInteractor.fetchCourseDetails(data.courseItem.courseId)
    resource.data?.let { it ->
        val lessonItems: List<LessonItem> = it.lessons
        val status: CourseLessonStatus
        val courseEntity = courseDao.findCourseById(data.courseItem.courseId)
        // Stored course status: 0 maps to not started, 1 to completed
        when (courseEntity?.courseStatus) {
            0 -> status = CourseLessonStatus.NOT_STARTED
            1 -> status = CourseLessonStatus.COMPLETED
            else -> {
                // Runs when no entity is stored or its status is neither 0 nor 1. For example,
                // course id 5 with getSessionCount() returning 5 gives IN_PROGRESS.
                status = if (prefs.getSessionCount() == data.courseItem.courseId) CourseLessonStatus.IN_PROGRESS else CourseLessonStatus.NOT_STARTED
            }
        }
        // Leading item with the course description, followed by the lessons
        val items = ArrayList<LessonItem>()
        items.add(LessonItem(
                -2,
                null,
                null,
                courseDetailScreenData.courseItem.courseLongDescription,
                false,
                null,
                null,
                emptyList(),
                status,
                ""
        ))
        items.addAll(lessonItems)
        // The fetched container's own lesson list is replaced, so the published data includes the
        // description item.
        it.lessons = items
    }
    // The when has no else branch, so any other status leaves both the LiveData and the events
    // unchanged.
    when (resource.status) {
        ResultStatus.SUCCESS -> {
            booleanEvents.value = false
            courseContainerLiveData.value = resource.data
        }
        ResultStatus.ERROR, ResultStatus.FAILURE -> {
            stringEvents.value = resource.message
        }
    }

    // Runs whatever the status was, including after an error.
    coursesInteractor.fetchCourses(prefs.getSessionCount(), true)
}
