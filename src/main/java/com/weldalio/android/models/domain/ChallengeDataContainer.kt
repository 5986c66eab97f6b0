/*
 * Groups a challenge type, a title and its levels, and round-trips them through a Parcel. The
 * levels list is written as a count followed by each level's fields. createFromParcel rebuilds it
 * by reading that count and calling ChallengeLevel's creator that many times.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class ChallengeDataContainer(
    val type: ChallengeItemType,
    val title: String = "",
    val challengeLevels: List<ChallengeLevel> = emptyList(),
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChallengeDataContainer> {
        override fun createFromParcel(parcel: Parcel) = ChallengeDataContainer(
            ChallengeItemType.valueOf(parcel.readString()!!),
            parcel.readString()!!,
            arrayListOf<ChallengeLevel>().apply {
                // A count of zero yields an empty list, the same as the challengeLevels default.
                repeat(parcel.readInt()) {
                    add(ChallengeLevel.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<ChallengeDataContainer?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeInt(challengeLevels.size)
        challengeLevels.forEach { it.writeToParcel(parcel, flags) }
    }

    // The row's type and levels under the names that the programs list reads
    val itemType: ChallengeItemType get() = type
    val levels: List<ChallengeLevel> get() = challengeLevels
}
