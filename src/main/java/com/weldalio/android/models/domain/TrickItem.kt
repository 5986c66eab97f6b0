/*
 * Holds an optional difficulty string and a list of lesson items, and writes them to a Parcel and
 * reads them back. The list goes out as a size followed by each lesson item written inline, and
 * createFromParcel reads them back in the same order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class TrickItem(
    val difficulty: String?,
    val lessonItems: List<LessonItem>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<TrickItem> {
        override fun createFromParcel(parcel: Parcel): TrickItem {
            return TrickItem(
                difficulty = parcel.readString(),
                lessonItems = parcel.readInt().let { size ->
                    ArrayList<LessonItem>(size).apply {
                        // The size read just before is the number of records that follow. If it is
                        // 0, nothing is read and the list stays empty.
                        repeat(size) { add(LessonItem.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TrickItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null difficulty round-trips as null because readString is not forced non-null when it
        // is read back.
        parcel.writeString(difficulty)
        parcel.writeInt(lessonItems.size)
        lessonItems.forEach { it.writeToParcel(parcel, flags) }
    }
}
