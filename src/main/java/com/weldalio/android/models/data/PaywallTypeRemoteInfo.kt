/*
 * Holds a nullable variant and type pair bound to same-named JSON keys, and implements Parcelable
 * by hand so instances can travel through Android parcels.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class PaywallTypeRemoteInfo(
        @JsonKey("variant") val variant: String?,
        @JsonKey("type") val type: String?): Parcelable {
    companion object CREATOR : Parcelable.Creator<PaywallTypeRemoteInfo> {
        /**
         * Reads variant then type, the order writeToParcel writes them; a null string that was
         * written comes back as null.
         */
        override fun createFromParcel(source: Parcel): PaywallTypeRemoteInfo {
            return PaywallTypeRemoteInfo(
                    source.readString(),
                    source.readString()
            )
        }

        override fun newArray(size: Int): Array<PaywallTypeRemoteInfo?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.variant)
        dest.writeString(this.type)
    }
}
