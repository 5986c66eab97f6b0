/*
 * Parcelable screen argument holding a key and a flag. writeToParcel writes the key, then the flag
 * as 1 or 0, and createFromParcel reads them back in that same order, so the two methods must
 * change together.
 */
package app.listeners

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class LogInScreenData(
    override val key: String = "LogInScreenData",
    val flag: Boolean = false
) : Keyed, Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(key)
        writeInt(if (flag) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<LogInScreenData> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            LogInScreenData(
                readString()!!,
                readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LogInScreenData?> = arrayOfNulls(size)
    }
}
