/*
 * Maps a possibly null LessonEntity's numeric lessonStatus to CourseLessonStatus: 0 is not
 * started, 1 completed and 2 in progress, while a null entity or any other value, such as 5, also
 * gives not started.
 */
package com.weldalio.android.models.domain

import entities.LessonEntity

fun LessonEntity?.toCourseLessonStatus(): CourseLessonStatus {
    return when (this?.lessonStatus) {
        0 -> {
            CourseLessonStatus.NOT_STARTED
        }
        1 -> {
            CourseLessonStatus.COMPLETED
        }
        2 -> {
            CourseLessonStatus.IN_PROGRESS
        }
        else -> {
            CourseLessonStatus.NOT_STARTED
        }
    }
}
