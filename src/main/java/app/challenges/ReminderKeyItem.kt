/*
 * Parcelable reminder entry with the same layout as ReminderItem but identified by key.
 * ProgramIntervalArgsProvider reads this type from fragment arguments.
 */
package app.challenges

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ReminderInterval

class ReminderKeyItem(
    override val key: String,
    val interval: ReminderInterval
) : Parcelable,
    Keyed {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(interval.name)
    }

    /**
     * Reads the key, then the interval name, to match writeToParcel; a null string or an unknown
     * name throws.
     */
    companion object CREATOR : Parcelable.Creator<ReminderKeyItem> {
        override fun createFromParcel(parcel: Parcel): ReminderKeyItem = ReminderKeyItem(
            parcel.readString()!!,
            ReminderInterval.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<ReminderKeyItem?> = arrayOfNulls(size)
    }
}
