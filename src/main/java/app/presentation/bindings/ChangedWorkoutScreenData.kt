/*
 * Carries the popup's optional workout type between screens as a parcel: the key, a presence flag,
 * then the type's enum name, read back in the same order.
 */
package app.presentation.bindings

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.WorkoutType

class ChangedWorkoutScreenData(
    override val key: String = "ChangedWorkoutScreenData",
    val workoutType: WorkoutType?
) : Keyed {
    constructor(
        type: WorkoutType?
    ) : this("ChangedWorkoutScreenData", type)

    companion object CREATOR : Parcelable.Creator<ChangedWorkoutScreenData> {

        override fun createFromParcel(parcel: Parcel): ChangedWorkoutScreenData {
            // Reads mirror writeToParcel: a flag of 0 gives a null type and reads no name, any
            // other flag reads the name, and WorkoutType.valueOf throws on a name that matches no
            // constant.
            return ChangedWorkoutScreenData(
                parcel.readString()!!,
                if (parcel.readInt() == 0) {
                    null
                } else {
                    WorkoutType.valueOf(parcel.readString()!!)
                }
            )
        }

        override fun newArray(size: Int): Array<ChangedWorkoutScreenData?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        // Example: ADULT writes the key, 1, "ADULT"; null writes the key, then 0 only.
        if (workoutType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(workoutType.name)
        }
    }
}

// The name the day screen's change-plan listener builds the popup's data by
typealias ChangedWorkoutPlanArgs = ChangedWorkoutScreenData
