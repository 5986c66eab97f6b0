/*
 * Pairs a variant string with a DashboardType and makes the pair Parcelable, writing the variant
 * first and then the enum name, and reading them back in that order. Equality and hashing use both
 * fields.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class DashboardItem(
    val variant: String,
    val type: DashboardType,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(variant)
        // Sent as the constant's name; DashboardType.valueOf on the read side throws
        // IllegalArgumentException if that name is unknown.
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<DashboardItem> {
        override fun createFromParcel(parcel: Parcel): DashboardItem {
            return DashboardItem(
                parcel.readString()!!,
                DashboardType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<DashboardItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DashboardItem) return false

        if (variant != other.variant) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = variant.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }

    override fun toString(): String {
        return "DashboardItem(variant=$variant, type=$type)"
    }


}
