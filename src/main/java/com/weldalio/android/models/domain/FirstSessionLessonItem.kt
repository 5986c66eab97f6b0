/*
 * Groups one day's learning lesson, a list of training lessons and a playtime lesson with a text
 * description, and writes them to a Parcel. Nested LessonItems are written one after another by
 * their own writeToParcel, with no null flags, so every lesson field must be non-null.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class FirstSessionLessonItem(
    val learningLessonItem : LessonItem,
    val trainingLessonItems : ArrayList<LessonItem>,
    val playtimeLessonItem : LessonItem,
    val dayDescription : String
) : Parcelable {
    /**
     * Reads in write order: learning lesson, training count and that many lessons, playtime
     * lesson, then the description. For a count of 2, two LessonItems sit between the first lesson
     * and the playtime one.
     */
    constructor(parcel: Parcel) : this(
        LessonItem.CREATOR.createFromParcel(parcel),
        ArrayList<LessonItem>().apply {
            repeat(parcel.readInt()) {
                add(LessonItem.CREATOR.createFromParcel(parcel))
            }
        },
        LessonItem.CREATOR.createFromParcel(parcel),
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        learningLessonItem.writeToParcel(parcel, flags)
        parcel.writeInt(trainingLessonItems.size)
        for(i in trainingLessonItems) {
            i.writeToParcel(parcel, flags)
        }
        playtimeLessonItem.writeToParcel(parcel, flags)
        parcel.writeString(dayDescription)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirstSessionLessonItem> {
        override fun createFromParcel(parcel: Parcel): FirstSessionLessonItem {
            return FirstSessionLessonItem(parcel)
        }

        override fun newArray(size: Int): Array<FirstSessionLessonItem?> {
            return arrayOfNulls(size)
        }
    }
}
