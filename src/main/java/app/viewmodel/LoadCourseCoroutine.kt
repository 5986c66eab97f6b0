/*
 * Loads the current course for CoursesViewModel and republishes it to primaryCourses with extra
 * rows around its lessons. Failures post the result message to errorLiveData instead. After either
 * outcome it sends a pending referral and calls fetchCourses for the same course id. Every
 * LiveData write happens on the caller's dispatcher, so the call needs the main thread.
 */
package app.viewmodel

import app.resource.ResultStatus
import com.weldalio.android.models.domain.CourseContainer
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.models.domain.LessonType

suspend fun CoursesViewModel.loadCourse() {
    // The spinner shows only before the first course has been published.
    if (primaryCourses.value == null) loading.value = true

    val result = coursesInteractor.fetchCourseDetails(prefs.getCurrentCourseId())

    when (result.status) {
        ResultStatus.SUCCESS -> {
            loading.value = false
            // A SUCCESS result must carry data, or !! throws.
            val oldItems = result.data!!
            val noCourseId = -1
            // Inside with, courseId, courseName, lessons and the count and picture fields are read
            // from the fetched container.
            with(oldItems) {
                // The order is fixed: the -3 row, then the -4 row if isTrainingTechniqueEnabled,
                // then the -5 row for course ids 0 and 6, then all fetched lessons, then the -1
                // row if the footer preference is on. Example: course 6 with the flag off, the
                // footer on and 10 lessons gives 1 + 1 + 10 + 1 = 13 items.
                val items = mutableListOf<LessonItem>()
                // Only this first row carries a title, the course name, and a null lessonId; its
                // helpCourseId holds the fetched course id.
                items.add(
                    LessonItem(
                        courseId = -3,
                        lessonId = null,
                        lessonTitle = courseName,
                        lessonContentId = "",
                        isFree = true,
                        previewImage = "",
                        lessonType = LessonType.LESSON,
                        contents = emptyList(),
                        courseLessonStatus = CourseLessonStatus.NOT_STARTED,
                        lessonDescription = "",
                        helpCourseId = courseId
                    )
                )
                if (isTrainingTechniqueEnabled) {
                    items.add(
                        LessonItem(
                            courseId = -4,
                            lessonId = noCourseId,
                            lessonTitle = "",
                            lessonContentId = "",
                            isFree = true,
                            previewImage = "",
                            lessonType = LessonType.LESSON,
                            contents = emptyList(),
                            courseLessonStatus = CourseLessonStatus.NOT_STARTED,
                            lessonDescription = ""
                        )
                    )
                }
                if (courseId == 0 || courseId == 6) {
                    items.add(
                        LessonItem(
                            courseId = -5,
                            lessonId = noCourseId,
                            lessonTitle = "",
                            lessonContentId = "",
                            isFree = true,
                            previewImage = "",
                            lessonType = LessonType.LESSON,
                            contents = emptyList(),
                            courseLessonStatus = CourseLessonStatus.NOT_STARTED,
                            lessonDescription = ""
                        )
                    )
                }
                items.addAll(lessons)
                if (prefs.isCourseFooterEnabled()) {
                    items.add(
                        LessonItem(
                            courseId = -1,
                            lessonId = noCourseId,
                            lessonTitle = "",
                            lessonContentId = "",
                            isFree = true,
                            previewImage = "",
                            lessonType = LessonType.LESSON,
                            contents = emptyList(),
                            courseLessonStatus = CourseLessonStatus.NOT_STARTED,
                            lessonDescription = ""
                        )
                    )
                }
                // The counts and pictures are copied as fetched, so countOfLesson does not include
                // the added rows.
                val newCourse = CourseContainer(
                    courseId,
                    courseName,
                    items,
                    countOfCompleteLesson,
                    countOfLesson,
                    coursePicture,
                    coursePreview,
                    courseDescription
                )
                primaryCourses.value = newCourse
            }
        }
        // Both error statuses leave primaryCourses unchanged.
        ResultStatus.ERROR, ResultStatus.FAILURE -> {
            loading.value = false
            errorLiveData.value = result.message
        }
    }

    // Send referral.
    if (prefs.getUrl().isNotEmpty()) {
        // !! throws if a URL is stored while no user id is.
        referralInteractor.sendReferral(prefs.getUserId()!!, prefs.getUrl())
        prefs.setNickname(String())
    }

    // Runs after success and error alike; its result is not used here.
    coursesInteractor.fetchCourses(prefs.getCurrentCourseId(), true)
}
