/*
 * Parcelable navigation payload holding a key plus day and step numbers; the nested creator
 * rebuilds it by reading the fields back in the order writeToParcel writes them.
 */
package app.firstsession

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class CongratsScreenData(
    override val key: String,
    val dayNumber: Int,
    val stepNumber: Int
) : Keyed, Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<CongratsScreenData> = CongratsScreenDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match createFromParcel exactly: string key, then dayNumber, then
     * stepNumber.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(dayNumber)
        dest.writeInt(stepNumber)
    }

    class CongratsScreenDataCreator : Parcelable.Creator<CongratsScreenData> {
        /**
         * A null key read from the parcel throws through the !! assertion.
         */
        override fun createFromParcel(p0: Parcel) : CongratsScreenData {
            return CongratsScreenData(
                key = p0.readString()!!,
                dayNumber = p0.readInt(),
                stepNumber = p0.readInt()
            )
        }

        override fun newArray(state: Int): Array<CongratsScreenData?> {
            return arrayOfNulls(state)
        }
    }
}
