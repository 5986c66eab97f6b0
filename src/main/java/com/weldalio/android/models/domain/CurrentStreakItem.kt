/*
 * Carries a streak count, the time the streak was last saved in milliseconds and an optional
 * workout type, and passes them through a Parcel. writeToParcel and CREATOR.createFromParcel share
 * one field order, with the nullable enum guarded by a presence flag. equals and hashCode cover
 * all three fields.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class CurrentStreakItem(
    val lastSaveStreakTimeInMillis: Long,
    val workoutType: WorkoutType?,
    val currentStreak: Int,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeLong(lastSaveStreakTimeInMillis)
        // 0 marks a missing workoutType and no string follows; 1 is followed by the enum name.
        if (workoutType == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(workoutType.name)
        }
        parcel.writeInt(currentStreak)
    }

    companion object CREATOR : Parcelable.Creator<CurrentStreakItem> {


        override fun createFromParcel(parcel: Parcel): CurrentStreakItem {
            // Kotlin evaluates arguments left to right, so the reads run as long, flag, optional
            // name, then int, matching the write order.
            return CurrentStreakItem(
                parcel.readLong(),
                if (parcel.readInt() == 0) null else WorkoutType.valueOf(
                    parcel.readString()!!
                ),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<CurrentStreakItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CurrentStreakItem) return false

        if (lastSaveStreakTimeInMillis != other.lastSaveStreakTimeInMillis) return false
        if (workoutType != other.workoutType) return false
        if (currentStreak != other.currentStreak) return false

        return true
    }

    override fun hashCode(): Int {
        var result = lastSaveStreakTimeInMillis.hashCode()
        result = 31 * result + (workoutType?.hashCode() ?: 0)
        result = 31 * result + currentStreak.hashCode()
        return result
    }

    override fun toString(): String {
        return "CurrentStreakItem(lastSaveStreakTimeInMillis=$lastSaveStreakTimeInMillis, workoutType=$workoutType, currentStreak=$currentStreak)"
    }

}
