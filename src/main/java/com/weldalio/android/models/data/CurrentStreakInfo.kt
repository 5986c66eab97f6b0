/*
 * Holds the current streak count, its last save time in milliseconds and an optional workout type
 * index, for Gson and for Parcel transfer, where both directions must keep the same field order.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CurrentStreakInfo(
    @SerializedName("lastSaveStreakTimeInMillis") val lastSaveStreakTimeInMillis: Long,
    @SerializedName("workoutTypeIndex") val workoutTypeIndex: Int?,
    @SerializedName("currentStreak") val currentStreak: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CurrentStreakInfo> {
            // Reads in write order; a marker of 0 means null, and any other marker means the value
            // follows.
            override fun createFromParcel(source: Parcel) = CurrentStreakInfo(
                lastSaveStreakTimeInMillis = source.readLong(),
                workoutTypeIndex = if (source.readInt() == 0) null else source.readInt(),
                currentStreak = source.readInt()
            )

            override fun newArray(size: Int): Array<CurrentStreakInfo?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeLong(lastSaveStreakTimeInMillis)
        // A non-null index is written as a presence marker 1 followed by the value; null is written as 0
        writeInt(workoutTypeIndex?.let {
            dest.writeInt(1)
            // The inner writeInt(1) runs before the outer writeInt, so the marker lands ahead of
            // the value.
            workoutTypeIndex
        } ?: 0)
        writeInt(currentStreak)
    }
}
