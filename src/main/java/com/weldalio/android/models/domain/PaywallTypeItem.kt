/*
 * Pairs a variant string with a PaywallType so it can cross a Parcel; writeToParcel and the
 * CREATOR must agree on the order of variant first, then the enum name.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class PaywallTypeItem(
    val variant: String,
    val type: PaywallType
): Parcelable {
    companion object CREATOR : Parcelable.Creator<PaywallTypeItem> {
        override fun createFromParcel(parcel: Parcel): PaywallTypeItem {
            return PaywallTypeItem(
                parcel.readString()!!,
                PaywallType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<PaywallTypeItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(variant)
            // Writing the name rather than the ordinal means reordering PaywallType constants
            // still reads back correctly, but renaming one does not.
            writeString(type.name)
        }
    }
}
