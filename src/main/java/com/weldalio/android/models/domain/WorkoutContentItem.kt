/*
 * Wraps a dashboard workout card as a content item and adds a flag for the first session. The card
 * is written inline between the type name and the flag, and it is read back with its own creator
 * at the same point, so the order of these three values must stay the same.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class WorkoutContentItem(
    override val id: String,
    override val type: ContentType,
    val workoutOnDashboardCardItem: WorkoutOnDashboardCardItem,
    val isPartOfFirstSession: Boolean
) : ContentItem(id, type), Parcelable {

    companion object CREATOR : Parcelable.Creator<WorkoutContentItem> {
        override fun createFromParcel(parcel: Parcel): WorkoutContentItem {
            return WorkoutContentItem(
                id = parcel.readString()!!,
                type = ContentType.valueOf(parcel.readString()!!),
                workoutOnDashboardCardItem = WorkoutOnDashboardCardItem.CREATOR.createFromParcel(parcel),
                isPartOfFirstSession = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<WorkoutContentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        workoutOnDashboardCardItem.writeToParcel(parcel, flags)
        // The Boolean is written as 1 or 0 because the value is read back with readInt, where any
        // non-zero value counts as true.
        parcel.writeInt(if (isPartOfFirstSession) 1 else 0)
    }
}
