/*
 * Carries a workout type and a day index between screens as a parcel. The type is required, so
 * unlike the popup's data no presence flag is written.
 */
package app.presentation.bindings

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.WorkoutType

class WorkoutDayContentScreenData(
    override val key: String = "WorkoutDayContentScreenData",
    val workoutType: WorkoutType,
    val dayIndex: Int
) : Keyed {
    constructor(
        type: WorkoutType,
        dayIndex: Int
    ) : this("WorkoutDayContentScreenData", type, dayIndex)

    companion object CREATOR : Parcelable.Creator<WorkoutDayContentScreenData> {

        // Reads the key, the type name and the day in write order; a name that matches no
        // WorkoutType constant makes valueOf throw.
        override fun createFromParcel(parcel: Parcel): WorkoutDayContentScreenData {
            return WorkoutDayContentScreenData(
                parcel.readString()!!,
                WorkoutType.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WorkoutDayContentScreenData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Example: (PUPPY, 3) writes the key, "PUPPY", then 3.
        parcel.writeString(key)
        parcel.writeString(workoutType.name)
        parcel.writeInt(dayIndex)
    }
}

// The name the plan popup's radio listener builds the day screen's data by
typealias WorkoutDayContentArgs = WorkoutDayContentScreenData
