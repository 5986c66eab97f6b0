/*
 * Carries the target id and optional extra data to the EvmeLor screen, parcelled so it can travel
 * in fragment arguments. writeToParcel and createFromParcel must keep the same field order: key,
 * targetId, extraData.
 */
package app.evmelor

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class EvmeLorScreenData(override val key: String, val targetId: String, val extraData: String?) : Keyed,
    Parcelable {

    /**
     * Callers that pass only the ids get SCREEN_KEY as the key.
     */
    constructor(targetId: String, extraData: String?) : this(
        SCREEN_KEY,
        targetId, extraData
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(targetId)
        dest.writeString(extraData)
    }

    companion object CREATOR : Parcelable.Creator<EvmeLorScreenData> {
        override fun createFromParcel(parcel: Parcel): EvmeLorScreenData {
            // A null key or targetId makes these !! calls throw; only extraData may be null.
            val key = parcel.readString()!!
            val targetId = parcel.readString()!!
            val extraData = parcel.readString()
            return EvmeLorScreenData(key, targetId, extraData)
        }

        override fun newArray(size: Int): Array<EvmeLorScreenData?> {
            return arrayOfNulls(size)
        }

        const val SCREEN_KEY = "EvmeLorScreenData"
    }
}
