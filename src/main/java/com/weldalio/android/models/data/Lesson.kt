/*
 * Describes one lesson as read from JSON, with required ids, image and caption plus optional
 * metadata such as badge, duration and content type. The companion builds a new lesson that
 * differs only in its free flag and leaves the original untouched.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class Lesson(
    @SerializedName("id")
    val lessonId: Int,
    @SerializedName("contentId")
    val contentId: String,
    @SerializedName("previewImage")
    val previewImage: String,
    @SerializedName("stringFile")
    private val stringFile: String,
    @SerializedName("caption")
    val caption: String,
    @SerializedName("isFree")
    val isFree: Boolean,
    @SerializedName("lessonType")
    val lessonType: Int,
    @SerializedName("badge")
    val badge: String?,
    @SerializedName("helpCourseId")
    val helpCourseId: Int?,
    @SerializedName("analytic")
    val analytic: String?,
    @SerializedName("internalContentId")
    val internalContentId: String?,
    @SerializedName("stepsContentId")
    val stepsContentId: String?,
    @SerializedName("optionalData")
    val optionalData: String?,
    @SerializedName("lessonContentType")
    val lessonContentType: Int?,
    @SerializedName("lessonDuration")
    val lessonDuration: Int?
) {
    companion object {
        /**
         * Copies every field of lesson by name and replaces only isFree; it can read the private
         * stringFile because it sits inside the class. Any parameter added to the constructor has
         * to be passed here too, or the copy would drop it or fail to compile. JvmStatic lets Java
         * callers use Lesson.withIsFree directly.
         */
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
