/*
 * Fetches course details for the stored session count and, on success, publishes a copy whose
 * lesson list is wrapped in placeholder items. Any error message goes to errorEvent instead. After
 * either outcome a stored non-empty url is sent as a referral, and fetchCourses is requested again
 * with the session count.
 */
package app.viewmodel

import app.resource.ResultStatus
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType

suspend fun CurrentCourseDetailsViewModel.LoadCourseCoroutine2() {
    val prefs1 = prefs

    val result = coursesInteractor.fetchCourseDetails(prefs1.getSessionCount())

    when (result.status) {
        ResultStatus.SUCCESS -> {
            loadingEvent.value = false
            // Throws if a successful result carries no data.
            val courseContainer1 = result.data!!
            val list = arrayListOf<LessonItem>()
            val first = courseContainer1.courseName

            // Placeholder items with negative ids are placed around the course lessons.
            val lessonItem1 = LessonItem(
                -3,
                null,
                first,
                "",
                true,
                "",
                LessonType.LESSON,
                emptyList(),
                CourseLessonStatus.NOT_STARTED,
                "",
                helpCourseId = courseContainer1.courseId,
            )
            // The -3 head item carries the course name, and the course id as helpCourseId.
            list.add(lessonItem1)
            // The -4 item is added only when the view model's enabled flag is set; e.g. with
            // enabled, debug and two lessons the list is -3, -4, both lessons, -1.
            if (enabled) {
                val lessonItem2 = LessonItem(
                    -4,
                    -1,
                    "",
                    "",
                    true,
                    "",
                    LessonType.LESSON,
                    emptyList(),
                    CourseLessonStatus.NOT_STARTED,
                    "",
                )
                list.add(lessonItem2)
            }
            list.addAll(courseContainer1.lessons)
            if (prefs1.isDebug()) {
                val lessonItem3 = LessonItem(
                    -1,
                    -1,
                    "",
                    "",
                    true,
                    "",
                    LessonType.LESSON,
                    emptyList(),
                    CourseLessonStatus.NOT_STARTED,
                    "",
                )
                list.add(lessonItem3)
            }

            // Counts are copied from the fetched container, so the placeholders are not counted as
            // lessons.
            val courseContainer = CourseContainer(
                courseContainer1.courseId,
                courseContainer1.courseName,
                list,
                courseContainer1.countOfCompleteLesson,
                courseContainer1.countOfLesson,
            )

            courseContainer.also {
                this@LoadCourseCoroutine2.courseContainer.value =
                    it
            }
        }

        // loadingEvent is only set to false on success.
        ResultStatus.ERROR, ResultStatus.FAILURE -> errorEvent.value = result.message
    }

    if (prefs1.getUrl().length > 0) {
        val referralInteractor1 = referralInteractor
        val userId = prefs1.getUserId()!!
        val url = prefs1.getUrl()
        // Uses the stored user id, which throws if none is stored, together with the stored url.
        referralInteractor1.sendReferral(userId, url)
        prefs1.setNickname("")
    }

    // The result of fetchCourses is not used here.
    coursesInteractor.fetchCourses(prefs1.getSessionCount(), true)
}
