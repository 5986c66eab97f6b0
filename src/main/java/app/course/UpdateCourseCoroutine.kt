/*
 * Records the switch in analytics with the target course key and the key from the session count.
 * It stores the course with status 2, sets the phase to the course id, enables vibration and fires
 * completedEvent.
 */
package app.course

import entities.CourseEntity
import app.helpers.getCourseKey
import com.weldalio.android.models.domain.CourseLessonStatus

internal suspend fun CourseDetailViewModel.updateCourseCoroutine() {
    val paramsForShowDialogAnalytics = mapOf(
            "course" to getCourseKey(courseDetailScreenData.courseItem.courseId),
            "from_courseID" to getCourseKey(prefs.getSessionCount())
    )
    analyticsGateway.trackEvent("click_training_makeItMyCourse", paramsForShowDialogAnalytics)
    val itemStatus = CourseLessonStatus.NOT_STARTED
    // Status 2 is neither 0 nor 1, so loadCourseCoroutine falls to its session-count check for
    // this course.
    courseDao.insertOrUpdate(CourseEntity(courseDetailScreenData.courseItem.courseId, 2))
    prefs.setPhase(courseDetailScreenData.courseItem.courseId)
    prefs.setVibrationEnabled(true)
    completedEvent.value = Unit
}
