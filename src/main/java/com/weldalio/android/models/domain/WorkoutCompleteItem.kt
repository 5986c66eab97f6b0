/*
 * Records when a workout was last completed, its optional type and a day count, and writes them to
 * a Parcel and reads them back. A nullable enum is written as a 0 or 1 marker, and the name
 * follows only when the marker is 1.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class WorkoutCompleteItem(
    val lastCompleteTimeInMillis: Long,
    val workoutType: WorkoutType?,
    val dayComplete: Int
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WorkoutCompleteItem> {
        override fun createFromParcel(parcel: Parcel): WorkoutCompleteItem {
            return WorkoutCompleteItem(
                lastCompleteTimeInMillis = parcel.readLong(),
                workoutType = parcel.readInt().let {
                    // A marker of 0 means no name was written. Skipping readString here keeps the
                    // next readInt in line with dayComplete.
                    if (it == 0) {
                        null
                    } else {
                        WorkoutType.valueOf(parcel.readString()!!)
                    }
                },
                dayComplete = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<WorkoutCompleteItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(lastCompleteTimeInMillis)
        // For example, a null type writes a long, then 0, then dayComplete. A set type writes a
        // long, then 1, its name and then dayComplete.
        if (workoutType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(workoutType.name)
        }
        dest.writeInt(dayComplete)
    }
}
