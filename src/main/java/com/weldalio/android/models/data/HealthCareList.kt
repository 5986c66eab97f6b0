/*
 * Wraps a list of HealthCare items so it can be read from JSON under the key healthCare and passed
 * between Android components as a Parcelable. writeToParcel puts the item count before the items,
 * and the CREATOR reads them back in that same order, so the two sides must stay in step.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HealthCareList(
    healthCare: ArrayList<HealthCare>
): Parcelable {
    @SerializedName("healthCare")
    val healthCare: List<HealthCare> = healthCare

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HealthCareList) return false

        if (healthCare != other.healthCare) return false

        return true
    }

    override fun hashCode(): Int {
        return healthCare.hashCode()
    }

    override fun toString(): String {
        return "HealthCareList(healthCare=$healthCare)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Items are written one after another, without per-item null markers
        dest.writeInt(healthCare.size)
        for (care in healthCare) {
            care.writeToParcel(dest, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<HealthCareList> {
        /**
         * Reads the count first, then that many items. HealthCare's creator must consume exactly
         * what its writeToParcel wrote, or every later item is misread. A count of 0 yields an
         * empty list.
         */
        override fun createFromParcel(parcel: Parcel): HealthCareList {
            val size = parcel.readInt()
            val list = ArrayList<HealthCare>(size)
            for (i in 0 until size) {
                list.add(HealthCare.CREATOR.createFromParcel(parcel))
            }
            return HealthCareList(list)
        }

        override fun newArray(size: Int): Array<HealthCareList?> {
            return arrayOfNulls(size)
        }
    }
}
