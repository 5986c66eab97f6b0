/*
 * Holds one day-and-plan pair as two strings. It passes between Android components by writing both
 * strings to a Parcel, and CREATOR reads them back in the same order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class ScheduleItem(
    val day: String,
    val plan: String
): Parcelable {

    /**
     * Reads day and then plan, the order writeToParcel writes them. A null string in the parcel
     * fails the !! check and throws.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(day)
            writeString(plan)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ScheduleItem>
                = object : Parcelable.Creator<ScheduleItem> {
            override fun createFromParcel(parcel: Parcel): ScheduleItem = ScheduleItem(parcel)
            override fun newArray(size: Int): Array<ScheduleItem?> = arrayOfNulls(size)
        }
    }
}
