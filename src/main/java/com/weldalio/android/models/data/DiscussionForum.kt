/*
 * Models a discussion forum question that Gson reads and a Parcel carries, with helpers for the
 * comment screen. The parcel carries all six fields in declaration order, with booleans as ints.
 * toHeaderItem turns the question and description into a LessonItem with course id 0, reusing the
 * forum id as both preview image and lesson content id.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem

data class DiscussionForum(
    @SerializedName("id") var id: String,
    @SerializedName("questionText") private val questionText: String,
    @SerializedName("description") private val description: String,
    @SerializedName("forFreeUser") val forFreeUser: Boolean,
    @SerializedName("forPuppy") private var forPuppy: Boolean,
    @SerializedName("color") val color: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscussionForum> {
            // Each string is asserted non-null, so a parcel holding a null string throws here; a
            // nonzero int reads as true.
            override fun createFromParcel(source: Parcel) = DiscussionForum(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<DiscussionForum?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the reads in createFromParcel, or values land in the wrong
     * properties.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(questionText)
        writeString(description)
        writeInt((if (forFreeUser) 1 else 0))
        writeInt((if (forPuppy) 1 else 0))
        writeString(color)
    }

    /**
     * A forum open to free users is closed to the plan check: every user gets the comment input
     * there.
     */
    fun isClosed(): Boolean = forFreeUser

    /** The forum as the comment list's header shows it: its question and description. */
    fun toHeaderItem() = LessonItem(
        courseId = 0, lessonId = null, lessonTitle = questionText, lessonDescription = description,
        isFree = forFreeUser, previewImage = id, lessonType = null, contents = emptyList(),
        courseLessonStatus = CourseLessonStatus.NOT_STARTED, lessonContentId = id,
    )
}
