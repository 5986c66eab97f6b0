/*
 * Carries a block made of an Int content type, a text and an optional schedule list through a
 * Parcel. Reading and writing mirror each other field by field.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class FeedingScheduleItem(
    val contentType : Int,
    val text : String,
    val list : List<ScheduleItem>?,
) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else mutableListOf<ScheduleItem>().apply {
            repeat(parcel.readInt()) {
                add(ScheduleItem.CREATOR.createFromParcel(parcel))
            }}) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(contentType)
        parcel.writeString(text)
        // The presence flag must be written before the size, because the constructor reads it
        // first to decide whether any list data follows.
        if (list == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            parcel.writeInt(list.size)
            list.forEach { it.writeToParcel(parcel, flags) }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FeedingScheduleItem> {
        override fun createFromParcel(parcel: Parcel): FeedingScheduleItem {
            return FeedingScheduleItem(parcel)
        }

        override fun newArray(size: Int): Array<FeedingScheduleItem?> {
            return arrayOfNulls(size)
        }
    }
}
