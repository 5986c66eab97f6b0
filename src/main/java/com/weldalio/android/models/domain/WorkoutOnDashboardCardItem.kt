/*
 * Holds the dashboard card state for a workout day and makes it Parcelable by hand. The secondary
 * constructor reads fields in exactly the order writeToParcel writes them, and CREATOR calls that
 * constructor, so a field that is added or moved must change both methods together.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class WorkoutOnDashboardCardItem(
    val workoutType: WorkoutType? = null,
    val items: List<ContentItem> = emptyList(),
    val completeWorkoutDay: Boolean = false,
    val currentDay: Int = 1,
    val currentStreak: Int = 0,
    val longestStreak: Int = 0
) :
    Parcelable {
    /**
     * Reads the workout type as a flag int, followed by the enum name only when the flag is
     * nonzero, then a count and that many items; a null item makes the !! throw.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else WorkoutType.valueOf(parcel.readString()!!) },
        mutableListOf<ContentItem>().also {
            val size = parcel.readInt()
            for (index in 0 until size) {
                it.add(parcel.readParcelable(WorkoutOnDashboardCardItem::class.java.classLoader)!!)
            }
        },
        parcel.readInt() != 0,
        parcel.readInt(),
        parcel.readInt(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (workoutType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(workoutType.name)
        }
        parcel.writeInt(items.size)
        items.forEach {
            parcel.writeParcelable(it, flags)
        }
        // The boolean travels as 1 or 0 and is read back as true for any nonzero value.
        parcel.writeInt(if (completeWorkoutDay) 1 else 0)
        parcel.writeInt(currentDay)
        parcel.writeInt(currentStreak)
        parcel.writeInt(longestStreak)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WorkoutOnDashboardCardItem> {
        override fun createFromParcel(parcel: Parcel): WorkoutOnDashboardCardItem {
            return WorkoutOnDashboardCardItem(parcel)
        }

        override fun newArray(size: Int): Array<WorkoutOnDashboardCardItem?> {
            return arrayOfNulls(size)
        }
    }
}
