/*
 * Parcelable pair of a LessonItem and a day description. The lesson's fields are written first and
 * the description second, and CREATOR reads them back in that order. FirstSession2ContentItem
 * reads it inline from its own parcel, so any change to this layout must keep both sides in step.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class FirstSession2LessonItem(
    val lessonItem: LessonItem,
    val dayDescription: String,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // lessonItem is non-null, so unlike the enclosing content item no presence flag is
        // written.
        lessonItem.writeToParcel(out, flags)
        out.writeString(dayDescription)
    }

    companion object CREATOR : Parcelable.Creator<FirstSession2LessonItem> {
        override fun createFromParcel(parcel: Parcel): FirstSession2LessonItem {
            // Reading order mirrors writeToParcel; swapping the two calls would make the string
            // read consume the lesson's bytes.
            return FirstSession2LessonItem(
                LessonItem.createFromParcel(parcel),
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<FirstSession2LessonItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstSession2LessonItem) return false

        if (this.lessonItem != other.lessonItem) return false
        if (dayDescription != other.dayDescription) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lessonItem.hashCode()
        result = 31 * result + dayDescription.hashCode()
        return result
    }

    override fun toString(): String {
        return "FirstSession2LessonItem(lessonItem=$lessonItem, dayDescription=$dayDescription)"
    }

}
