/*
 * Pairs a Long date with a completion flag. They are parcelled as a long followed by an int and
 * read back in that order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class Streak(
    val date: Long,
    val isComplete: Boolean
): Parcelable {

    constructor(parcel: Parcel): this(
        parcel.readLong(),
        when(parcel.readInt()) {
            0 -> false
            else -> true
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeLong(date)
            // Encodes isComplete as 1 or 0 so the constructor's int read can restore it.
            writeInt(when(isComplete) {
                true -> 1
                else -> 0
            })
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Streak>
                = object : Parcelable.Creator<Streak> {
            override fun createFromParcel(parcel: Parcel): Streak = Streak(parcel)
            override fun newArray(size: Int): Array<Streak?> = arrayOfNulls(size)
        }
    }
}
