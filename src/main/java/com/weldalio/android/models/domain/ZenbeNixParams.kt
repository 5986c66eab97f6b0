/*
 * Bundles a source string, a lesson and two lesson counters into one Parcelable value.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class ZenbeNixParams(
    val source : String,
    val lessonItem: LessonItem,
    val countOfCompletedLesson : Int,
    val countOfLesson : Int,
) : Parcelable {
    /**
     * Field order matters. The two counts are read after the nested LessonItem has consumed its
     * data, with the completed count first and the total second, matching writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        LessonItem.CREATOR.createFromParcel(parcel),
        parcel.readInt(),
        parcel.readInt(),
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(source)
        lessonItem.writeToParcel(parcel, flags)
        parcel.writeInt(countOfCompletedLesson)
        parcel.writeInt(countOfLesson)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ZenbeNixParams> {
        override fun createFromParcel(parcel: Parcel): ZenbeNixParams {
            return ZenbeNixParams(parcel)
        }

        override fun newArray(size: Int): Array<ZenbeNixParams?> {
            return arrayOfNulls(size)
        }
    }
}
