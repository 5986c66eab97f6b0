/*
 * Wraps a variant string and an OnboardingType for passing through a Parcel; the variant is
 * written first, then the enum's name, and the CREATOR reads both back in that order, rebuilding
 * the enum with valueOf.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class OnboardingTypeItem(
    val variant: String,
    val type: OnboardingType
): Parcelable{
    companion object CREATOR : Parcelable.Creator<OnboardingTypeItem> {
        override fun createFromParcel(parcel: Parcel): OnboardingTypeItem {
            // A null string here throws at the !!, and a name that is not an OnboardingType
            // constant makes valueOf throw.
            return OnboardingTypeItem(
                parcel.readString()!!,
                OnboardingType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<OnboardingTypeItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(variant)
            writeString(type.name)
        }
    }
}
