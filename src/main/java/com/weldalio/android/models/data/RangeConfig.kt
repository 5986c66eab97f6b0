/*
 * Holds an optional minimum and maximum read from JSON by Gson and passed between Android
 * components as a Parcelable. The parcel constructor must read fields in exactly the order
 * writeToParcel writes them, min before max, so both change together.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RangeConfig(
    @SerializedName("min")
    val min: Double? = null,
    @SerializedName("max")
    val max: Double? = null
) : Parcelable {
    // Each value is preceded by a presence flag: 0 for null, 1 for a value
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readDouble(),
        if (parcel.readInt() != 0) parcel.readDouble() else null
    )

    /**
     * Example: min = 2.0 and max = null write 1, 2.0, 0; reading sees flag 1 and takes 2.0, then
     * flag 0 and yields null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (min == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeDouble(min)
        }
        if (max == null) {
            parcel.writeInt(0)
            // Returning here keeps a null max from writing any double after its flag.
            return
        }
        parcel.writeInt(1)
        parcel.writeDouble(max)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RangeConfig> {
        override fun createFromParcel(parcel: Parcel): RangeConfig {
            return RangeConfig(parcel)
        }

        override fun newArray(size: Int): Array<RangeConfig?> {
            return arrayOfNulls(size)
        }
    }
}
