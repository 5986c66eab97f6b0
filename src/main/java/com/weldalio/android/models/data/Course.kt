package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * Only the preview, intro and internalLesson fields are nullable; every other field, including
 * lessons, is declared non-null.
 */
data class Course(
    @b_2("id") val id: Int,
    @b_2("courseName") val courseName: String,
    @b_2("courseFullName") val courseFullName: String,
    @b_2("courseDescription") val courseDescription: String,
    @b_2("courseLongDescription") val courseLongDescription: String,
    @b_2("coursePicture") val coursePicture: String,
    @b_2("cardPreview") val cardPreview: String?,
    @b_2("coursePreview") val coursePreview: String?,
    @b_2("weldeLioPreview") val weldeLioPreview: String?,
    @b_2("introTitle") val introTitle: String?,
    @b_2("introDescription") val introDescription: String?,
    @b_2("introDescriptionNoRendatiaTraining") val introDescriptionNoRendatiaTraining: String?,
    @b_2("courseType") val courseType: Int,
    @b_2("lessons") val lessons: List<Lesson>,
    @b_2("internalLesson") val internalLesson: Lesson?,
)
