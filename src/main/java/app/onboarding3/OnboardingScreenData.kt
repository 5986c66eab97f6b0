/*
 * Carries the onboarding and paywall types between screens as a Parcelable that is also Keyed.
 * writeToParcel and the creator must keep the same field order.
 */
package app.onboarding3

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class OnboardingScreenData(
    override val key: String,
    val typeOfOnBoarding: String,
    val typeOfPaywall: String
) : Keyed, Parcelable {

    /**
     * This constructor fixes key to "OnboardingScreenData", the same name the data providers use
     * as the argument key.
     */
    constructor(typeOfOnBoarding: String, typeOfPaywall: String) :
        this("OnboardingScreenData", typeOfOnBoarding, typeOfPaywall)

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(typeOfOnBoarding)
        dest.writeString(typeOfPaywall)
    }

    class OnboardingScreenDataCreator : Parcelable.Creator<OnboardingScreenData> {

        override fun createFromParcel(parcel: Parcel): OnboardingScreenData {
            // Strings are read in the order writeToParcel wrote them, which is key, then
            // typeOfOnBoarding, then typeOfPaywall. The !! throws NullPointerException if any of
            // them comes back null.
            return OnboardingScreenData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<OnboardingScreenData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android's Parcelable handling looks up
         * by that exact name.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingScreenData> = OnboardingScreenDataCreator()
    }
}
