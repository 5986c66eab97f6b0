/*
 * Carries a nullable variant string and an integer type from JSON and moves them through Android
 * parcels; writeToParcel and the Parcel constructor must keep the same order, variant first and
 * then type.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerializedKey

data class BehaviourCoachingRemoteInfo(

    @SerializedKey("variant")
    val variant: String?,
    @SerializedKey("type")
    val type: Int,

    ) : Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variant)
        parcel.writeInt(type)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BehaviourCoachingRemoteInfo> {
        override fun createFromParcel(parcel: Parcel): BehaviourCoachingRemoteInfo {
            return BehaviourCoachingRemoteInfo(parcel)
        }

        override fun newArray(size: Int): Array<BehaviourCoachingRemoteInfo?> {
            return arrayOfNulls(size)
        }
    }
}
