/*
 * Moves onboarding screen data across a Parcel. writeToParcel writes key, typeOfOnBoarding,
 * typeOfPaywall and then dogType, and the nested creator reads them back in that same order. The
 * write and read sides must change together.
 */
package app.onboarding3

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

/** Screen data passed to onboarding screens. */
class OnboardingData(
    override val key: String,
    val typeOfOnBoarding: String,
    val typeOfPaywall: String,
    val dogType: Int,
) : Keyed {
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(typeOfOnBoarding)
        dest.writeString(typeOfPaywall)
        dest.writeInt(dogType)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OnboardingData> = OnboardingDataCreator()
    }

    class OnboardingDataCreator : Parcelable.Creator<OnboardingData> {
        override fun createFromParcel(parcel: Parcel): OnboardingData {
            // Each readString is asserted non-null with !!, which throws if a null string reached
            // the parcel.
            return OnboardingData(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<OnboardingData?> = arrayOfNulls(size)
    }
}
