/*
 * Carries a reminder screen's key, start and end time strings, and interval through a Parcel.
 * writeToParcel and createFromParcel must use the same field order: key, start, end, then the
 * interval's enum name.
 */
package app.challenges

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ReminderInterval

class ReminderScreenData(
    override val key: String,
    val startTimeString: String,
    val endTimeString: String,
    val interval: ReminderInterval,
) : Keyed, Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(startTimeString)
        dest.writeString(endTimeString)
        dest.writeString(interval.name)
    }

    companion object CREATOR : Parcelable.Creator<ReminderScreenData> {
        override fun createFromParcel(parcel: Parcel): ReminderScreenData {
            // Each !! throws if a string is missing, and valueOf throws for any name that is not a
            // ReminderInterval constant.
            val key = parcel.readString()!!
            val start = parcel.readString()!!
            val end = parcel.readString()!!
            val interval = parcel.readString()!!
            return ReminderScreenData(key, start, end, ReminderInterval.valueOf(interval))
        }

        override fun newArray(size: Int): Array<ReminderScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
