/*
 * Holds a remote variant and type pair, both nullable strings, read from JSON and carried between
 * components as a Parcelable. Equality and hashing cover both fields, and the parcel stores
 * variant then type, which createFromParcel reads back by position.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HomeScreenRemoteInfo(
    @SerializedName("variant")
    private val variant: String?,
    @SerializedName("type")
    val type: String?
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeScreenRemoteInfo) return false

        if (variant != other.variant) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        // A null field counts as 0, so with both fields null the hash is 0, and with a null
        // variant and type t it is just t's hash.
        var result = variant?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeScreenRemoteInfo(variant=$variant, type=$type)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variant)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeScreenRemoteInfo> {
        override fun createFromParcel(parcel: Parcel): HomeScreenRemoteInfo {
            return HomeScreenRemoteInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<HomeScreenRemoteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
