/*
 * Holds a remote variant string and an integer type, read from JSON and passed between components
 * as a Parcelable. The parcel holds the variant then the type, and createFromParcel reads them in
 * that order; equality and hashing use both fields.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NotificationTypeRemoteInfo(
    @SerializedName("variant")
    val variant: String?,
    @SerializedName("type")
    val type: Int
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationTypeRemoteInfo) return false

        if (variant != other.variant) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // A null variant contributes 0, so for variant null and type 3 the result is 31 * 0 + 3 =
        // 3.
        var result = variant?.hashCode() ?: 0
        result = 31 * result + type
        return result
    }

    override fun toString(): String {
        return "NotificationTypeRemoteInfo(variant=$variant, type=$type)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variant)
        // Type is a plain int, so unlike variant it can never be null when read back.
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationTypeRemoteInfo> {
        override fun createFromParcel(parcel: Parcel): NotificationTypeRemoteInfo {
            return NotificationTypeRemoteInfo(
                parcel.readString(),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<NotificationTypeRemoteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
