/*
 * One course as Gson reads it from JSON: names, descriptions, picture, optional preview and intro
 * texts, a numeric course type, its lessons and an optional internal lesson.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

/**
 * Gson sets these fields by reflection, so a key missing from the JSON can leave even a non-null
 * field holding null.
 */
data class Course(
    @SerializedName("id") val id: Int,
    @SerializedName("courseName") val courseName: String,
    @SerializedName("courseFullName") val courseFullName: String,
    @SerializedName("courseDescription") val courseDescription: String,
    @SerializedName("courseLongDescription") val courseLongDescription: String,
    @SerializedName("coursePicture") val coursePicture: String,
    @SerializedName("cardPreview") val cardPreview: String?,
    @SerializedName("coursePreview") val coursePreview: String?,
    @SerializedName("weldeLioPreview") val weldeLioPreview: String?,
    @SerializedName("introTitle") val introTitle: String?,
    @SerializedName("introDescription") val introDescription: String?,
    @SerializedName("introDescriptionNoRendatiaTraining") val introDescriptionNoRendatiaTraining: String?,
    @SerializedName("courseType") val courseType: Int,
    @SerializedName("lessons") val lessons: List<Lesson>,
    @SerializedName("internalLesson") val internalLesson: Lesson?,
)
