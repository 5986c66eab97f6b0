/*
 * Models a narrative response: an integer type, an optional send-button caption and a list of
 * Button items, read from JSON and passed between components as a Parcelable. The parcel layout is
 * type, button count, each button, then the caption, and createFromParcel reads those in the same
 * order. Equality, hashing and toString all cover the three fields.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NarrativeResponse(
    @SerializedName("type")
    val type: Int,
    @SerializedName("sendButtonText")
    var sendButtonText: String?,
    buttons: ArrayList<Button>
) : Parcelable {
    @SerializedName("buttons")
    val buttons: List<Button> = buttons

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NarrativeResponse) return false

        if (type != other.type) return false
        if (buttons != other.buttons) return false
        if (sendButtonText != other.sendButtonText) return false

        return true
    }

    /**
     * The hash folds type, buttons and the caption together with factor 31. Because sendButtonText
     * is a var, changing it after the object is stored in a hash set or used as a map key changes
     * its hash and hides it there.
     */
    override fun hashCode(): Int {
        var result = type
        result = 31 * result + buttons.hashCode()
        result = 31 * result + (sendButtonText?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NarrativeResponse(type=$type, buttons=$buttons, sendButtonText=$sendButtonText)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(type)
        // Buttons are written one after another, without per-item null markers
        parcel.writeInt(buttons.size)
        for (button in buttons) {
            button.writeToParcel(parcel, flags)
        }
        parcel.writeString(sendButtonText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NarrativeResponse> {
        override fun createFromParcel(parcel: Parcel): NarrativeResponse {
            val type = parcel.readInt()
            val size = parcel.readInt()
            val list = ArrayList<Button>(size)
            for (i in 0 until size) {
                list.add(Button.CREATOR.createFromParcel(parcel))
            }
            val sendButtonText = parcel.readString()
            return NarrativeResponse(type, sendButtonText, list)
        }

        override fun newArray(size: Int): Array<NarrativeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
