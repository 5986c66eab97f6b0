/*
 * Carries the key and the onboarding and paywall types between onboarding E screens as a parcel.
 * writeToParcel and createFromParcel must keep the same field order: key, onboarding type, paywall
 * type.
 */
package app.onboarding4

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class OnboardingEScreenData(
    override val key: String,
    val typeOfOnBoarding: String,
    val typeOfPaywall: String
) : Keyed {
    // The names the E screens' view models read them by.
    val onboardingType: String get() = typeOfOnBoarding
    val paywallType: String get() = typeOfPaywall
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(typeOfOnBoarding)
        dest.writeString(typeOfPaywall)
    }
    companion object CREATOR : Parcelable.Creator<OnboardingEScreenData> {
        /**
         * Each !! throws if the parcel yields null at that position, as when it was written in
         * another order or format.
         */
        override fun createFromParcel(parcel: Parcel): OnboardingEScreenData {
            return OnboardingEScreenData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
        }
        override fun newArray(size: Int): Array<OnboardingEScreenData?> = arrayOfNulls(size)
    }
}
