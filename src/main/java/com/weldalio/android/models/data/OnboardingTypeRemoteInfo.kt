/*
 * Holds a remote variant and type pair, both nullable and public strings, read from JSON and
 * passed between components as a Parcelable. Equality and hashing cover both fields, and the
 * parcel stores variant then type, which createFromParcel reads back in that order.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class OnboardingTypeRemoteInfo(
    @SerializedName("variant")
    val variant: String?,
    @SerializedName("type")
    val type: String?
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OnboardingTypeRemoteInfo) return false

        if (variant != other.variant) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = variant?.hashCode() ?: 0
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "OnboardingTypeRemoteInfo(variant=$variant, type=$type)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variant)
        parcel.writeString(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingTypeRemoteInfo> {
        /**
         * readString returns null where a null was written, so the nullable fields survive the
         * round trip. Swapping the two reads would silently exchange variant and type.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingTypeRemoteInfo {
            return OnboardingTypeRemoteInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<OnboardingTypeRemoteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
