/*
 * Describes one button with a message and the number of the next step, parsed from JSON and sent
 * through parcels in the fixed order id, order, message, nextId.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerializedKey

data class Button(

        @SerializedKey("id") private val id:String,
        @SerializedKey("order") private val order:Int,
        @SerializedKey("message") var message:String,
        @SerializedKey("nextId") val nextId:Int,
    ): Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(order)
        parcel.writeString(message)
        parcel.writeInt(nextId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Button> {
        override fun createFromParcel(parcel: Parcel): Button {
            return Button(parcel)
        }

        override fun newArray(size: Int): Array<Button?> {
            return arrayOfNulls(size)
        }
    }
}
