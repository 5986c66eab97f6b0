package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName as b_2

/**
 * As a data class, equals, hashCode and copy cover all fifteen constructor properties, including
 * the private stringFile.
 */
data class Lesson(
    @b_2("id")
    val lessonId: Int,
    @b_2("contentId")
    val contentId: String,
    @b_2("previewImage")
    val previewImage: String,
    @b_2("stringFile")
    private val stringFile: String,
    @b_2("caption")
    val caption: String,
    @b_2("isFree")
    val isFree: Boolean,
    @b_2("lessonType")
    val lessonType: Int,
    @b_2("badge")
    val badge: String?,
    @b_2("helpCourseId")
    val helpCourseId: Int?,
    @b_2("analytic")
    val analytic: String?,
    @b_2("internalContentId")
    val internalContentId: String?,
    @b_2("stepsContentId")
    val stepsContentId: String?,
    @b_2("optionalData")
    val optionalData: String?,
    @b_2("lessonContentType")
    val lessonContentType: Int?,
    @b_2("lessonDuration")
    val lessonDuration: Int?
) {
    companion object {
        @JvmStatic
        fun withIsFree(lesson: Lesson, isFree: Boolean): Lesson {
            return Lesson(
                lessonId = lesson.lessonId,
                contentId = lesson.contentId,
                previewImage = lesson.previewImage,
                stringFile = lesson.stringFile,
                caption = lesson.caption,
                isFree = isFree,
                lessonType = lesson.lessonType,
                badge = lesson.badge,
                helpCourseId = lesson.helpCourseId,
                analytic = lesson.analytic,
                internalContentId = lesson.internalContentId,
                stepsContentId = lesson.stepsContentId,
                optionalData = lesson.optionalData,
                lessonContentType = lesson.lessonContentType,
                lessonDuration = lesson.lessonDuration
            )
        }
    }
}
