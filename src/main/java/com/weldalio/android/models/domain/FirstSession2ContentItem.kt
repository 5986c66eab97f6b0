/*
 * Parcelable content entry that pairs a content id and ContentType with an optional
 * FirstSession2LessonItem. writeToParcel and createFromParcel must keep the same order: id string,
 * type name, an int flag, and, when the flag is 1, the lesson item's own fields. Equality and
 * hashing cover all three values.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class FirstSession2ContentItem(
    val contentId: String,
    override val type: ContentType,
    val lessonItem: FirstSession2LessonItem?
) : ContentItem(contentId, type) {

    /**
     * The base id is served from contentId.
     */
    override val id: String
        get() = contentId

    companion object CREATOR : Parcelable.Creator<FirstSession2ContentItem> {
        override fun createFromParcel(parcel: Parcel): FirstSession2ContentItem {
            return FirstSession2ContentItem(
                parcel.readString()!!,
                ContentType.valueOf(parcel.readString()!!),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    FirstSession2LessonItem.createFromParcel(parcel)
                }
            )
        }

        override fun newArray(size: Int): Array<FirstSession2ContentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(contentId)
        out.writeString(type.name)
        // A leading 0/1 marks whether a lesson item follows
        if (lessonItem == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            lessonItem.writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstSession2ContentItem) return false

        if (contentId != other.contentId) return false
        if (type != other.type) return false
        if (lessonItem != other.lessonItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = contentId.hashCode()
        result = 31 * result + type.hashCode()
        // A null lessonItem adds 0, so two items that differ only by a missing lesson still hash
        // on id and type alone.
        result = 31 * result + (lessonItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirstSession2ContentItem(id=$contentId, type=$type, lessonItem=$lessonItem)"
    }


}
