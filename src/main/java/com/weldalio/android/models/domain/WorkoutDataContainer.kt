/*
 * Pairs an int id with a WorkoutItem for passing in a Parcel. The id is written first and the
 * workout item is then written inline through its own writeToParcel. Reading follows the same
 * order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class WorkoutDataContainer(
    val id: Int,
    val workoutItem: WorkoutItem
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WorkoutDataContainer> {
        override fun createFromParcel(parcel: Parcel): WorkoutDataContainer {
            return WorkoutDataContainer(
                id = parcel.readInt(),
                workoutItem = WorkoutItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WorkoutDataContainer?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(id)
        workoutItem.writeToParcel(parcel, flags)
    }
}
