/*
 * Carries a string id and two Int values through a Parcel as one string followed by two ints;
 * because the Parcel holds no field tags, createFromParcel must read the same three values in the
 * same order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class PreferenceItem(
    val id: String,
    val textResource: Int,
    val imageResource: Int
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PreferenceItem> {
        override fun createFromParcel(parcel: Parcel): PreferenceItem {
            return PreferenceItem(
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<PreferenceItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(id)
            // textResource goes before imageResource, matching the order in which the CREATOR
            // passes the two ints to the constructor.
            writeInt(textResource)
            writeInt(imageResource)
        }
    }
}
