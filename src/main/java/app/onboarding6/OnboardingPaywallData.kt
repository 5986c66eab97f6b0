/*
 * Carries a navigation key plus onboarding and paywall type strings through a Parcel. Fields are
 * written in the order key, typeOfOnBoarding, typeOfPaywall and read back in that same order. Any
 * null read makes createFromParcel throw.
 */
package app.onboarding6

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class OnboardingPaywallData(override val key: String, val typeOfOnBoarding: String, val typeOfPaywall: String) : Keyed,
    Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(typeOfOnBoarding)
        dest.writeString(typeOfPaywall)
    }

    companion object CREATOR : Parcelable.Creator<OnboardingPaywallData> {
        override fun createFromParcel(parcel: Parcel): OnboardingPaywallData {
            val key = parcel.readString()!!
            val typeOfOnBoarding = parcel.readString()!!
            val typeOfPaywall = parcel.readString()!!
            return OnboardingPaywallData(key, typeOfOnBoarding, typeOfPaywall)
        }

        override fun newArray(size: Int): Array<OnboardingPaywallData?> {
            return arrayOfNulls(size)
        }
    }
}
