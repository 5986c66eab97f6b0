/*
 * Carries an optional variant and type string from JSON and across a Parcel, both written and read
 * in the same order.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DashboardRemoteInfo(
    @SerializedName("variant") val variant: String?,
    @SerializedName("type") val type: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null, so absent values come back as null after the round trip.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variant)
        parcel.writeString(type)
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<DashboardRemoteInfo> {
        override fun createFromParcel(parcel: Parcel): DashboardRemoteInfo {
            return DashboardRemoteInfo(
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<DashboardRemoteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
