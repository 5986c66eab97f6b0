/*
 * Name and type string pair, parsed by Gson and passed as a Parcelable whose two strings are
 * written and read back in the same order, name first.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Thing(
    @SerializedName("name")
    val name: String,
    @SerializedName("type")
    val type: String
) : Parcelable {
    /**
     * Both reads assert non-null, so a parcel holding a null in either string slot makes this
     * constructor throw rather than build a Thing.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(name)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Thing> {
        override fun createFromParcel(parcel: Parcel): Thing {
            return Thing(parcel)
        }

        override fun newArray(size: Int): Array<Thing?> {
            return arrayOfNulls(size)
        }
    }
}
