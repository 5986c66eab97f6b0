/*
 * Course with its lessons and progress; lessons and the completed count are mutable, and picture,
 * preview and description default to empty.
 */
package com.weldalio.android.models.domain

data class CourseContainer(
    val courseId: Int,
    val courseName: String,
    var lessons: List<LessonItem>,
    var countOfCompleteLesson: Int,
    val countOfLesson: Int,
    val coursePicture: String = "",
    val coursePreview: String = "",
    val courseDescription: String = ""
)
