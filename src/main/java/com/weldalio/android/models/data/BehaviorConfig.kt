/*
 * Holds optional ranges for duration, barks per second and loudness plus an optional long-pause
 * flag, read from JSON and moved through Android parcels. Each field is written behind a 1 or 0
 * presence marker and read back in the same order by the Parcel constructor, so the two must
 * change together.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerializedKey

data class BehaviorConfig(
    @SerializedKey("durationSec")
    val durationSec: RangeConfig?,

    @SerializedKey("barksPerSecond")
    val barksPerSecond: RangeConfig?,

    @SerializedKey("avgLoudness")
    val avgLoudness: RangeConfig?,

    @SerializedKey("hasLongPauses")
    val hasLongPauses: Boolean?,
) : Parcelable {

    /**
     * A marker of 0 gives null and any other value reads the nested data; a parcel of 1, range, 0,
     * 0, 1, 0 yields durationSec set, both other ranges null and hasLongPauses false.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().takeIf { it != 0 }?.let { RangeConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { RangeConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { RangeConfig.CREATOR.createFromParcel(parcel) },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 },
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        durationSec?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        barksPerSecond?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        avgLoudness?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        // The flag takes two ints, the presence marker and then 1 or 0, because one int alone
        // could not also encode null.
        hasLongPauses?.let {
            parcel.writeInt(1)
            parcel.writeInt(if (it) 1 else 0)
        } ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BehaviorConfig> {
        override fun createFromParcel(parcel: Parcel): BehaviorConfig {
            return BehaviorConfig(parcel)
        }

        override fun newArray(size: Int): Array<BehaviorConfig?> {
            return arrayOfNulls(size)
        }
    }
}
