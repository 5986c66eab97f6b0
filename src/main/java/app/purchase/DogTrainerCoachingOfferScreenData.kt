/*
 * Holds the arguments for the coaching offer screen (a key, a required origin and an optional
 * source) and writes them to a Parcel so they can travel as a Keyed value. The nested creator
 * reads them back in the same order.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class DogTrainerCoachingOfferScreenData(
	override val key: String = "DogTrainerCoachingOfferScreenData",
	val from: String,
	val source: String? = null
) : Keyed {
	override fun describeContents(): Int = 0

	/**
	 * The write order key, from, source must match the read order in createFromParcel, or the
	 * fields come back swapped.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(key)
		dest.writeString(from)
		dest.writeString(source)
	}

	class ScreenDataCreator : Parcelable.Creator<DogTrainerCoachingOfferScreenData> {
		override fun createFromParcel(parcel: Parcel): DogTrainerCoachingOfferScreenData {
			// The first two reads use !! because key and from are non-null, so a missing string in
			// either throws. Source may come back null.
			return DogTrainerCoachingOfferScreenData(parcel.readString()!!, parcel.readString()!!, parcel.readString())
		}

		override fun newArray(size: Int): Array<DogTrainerCoachingOfferScreenData?> {
			return arrayOfNulls(size)
		}
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DogTrainerCoachingOfferScreenData> = ScreenDataCreator()
	}
}
