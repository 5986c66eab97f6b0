/*
 * Parcelable reminder entry with an id and a ReminderInterval. It is written as the id, then the
 * interval's enum name.
 */
package app.challenges

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Identifiable
import com.weldalio.android.models.domain.ReminderInterval

class ReminderItem(
    override val id: String,
    val interval: ReminderInterval
) : Parcelable,
    Identifiable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(interval.name)
    }

    /**
     * Reads the values back in write order; a null string or an unknown interval name throws.
     */
    companion object CREATOR : Parcelable.Creator<ReminderItem> {
        override fun createFromParcel(parcel: Parcel): ReminderItem = ReminderItem(
            parcel.readString()!!,
            ReminderInterval.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<ReminderItem?> = arrayOfNulls(size)
    }
}
