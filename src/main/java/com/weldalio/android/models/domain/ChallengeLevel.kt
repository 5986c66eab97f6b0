/*
 * Holds one level of a challenge, with its texts, image path, daily ChallengeItems, description
 * entries and status, and parcels them in a fixed field order. Items share one class and are
 * written inline after a count. Description entries go through writeParcelable, so each one
 * carries its class name. Each reader depends on the count written just before its list.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

import java.util.ArrayList

data class ChallengeLevel constructor(
    val challengeId: Int,
    val title: String,
    val challengeType: ChallengeType,
    val description: String,
    val imagePath: String,
    val items: ArrayList<ChallengeItem>,
    val descriptionItems: ArrayList<ChallengeDescriptionItem>,
    val challengeLevelStatus: ChallengeLevelStatus
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChallengeLevel> {
        override fun createFromParcel(parcel: Parcel) = ChallengeLevel(
            parcel.readInt(),
            parcel.readString()!!,
            enumValueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString()!!,
            arrayListOf<ChallengeItem>().apply {
                // Each item reads its own fields in place, in the order
                // ChallengeItem.writeToParcel wrote them.
                repeat(parcel.readInt()) {
                    add(ChallengeItem.CREATOR.createFromParcel(parcel))
                }
            },
            arrayListOf<ChallengeDescriptionItem>().apply {
                repeat(parcel.readInt()) {
                    // The class loader lets readParcelable find the creator named in the stream,
                    // which for ChallengeDescriptionItem rebuilds the entry from its type name.
                    add(parcel.readParcelable<ChallengeDescriptionItem>(ChallengeLevel::class.java.classLoader) as ChallengeDescriptionItem)
                }
            },
            enumValueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<ChallengeLevel?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(challengeId)
        parcel.writeString(title)
        parcel.writeString(challengeType.name)
        parcel.writeString(description)
        parcel.writeString(imagePath)
        parcel.writeInt(items.size)
        items.forEach { challengeItem ->
            challengeItem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(descriptionItems.size)
        descriptionItems.forEach { challengeItem ->
            parcel.writeParcelable(challengeItem, flags)
        }
        // Written last, so it must also be read last in createFromParcel.
        parcel.writeString(challengeLevelStatus.name)
    }

    // The level's status under the name that the programs list's click reads
    val status: ChallengeLevelStatus get() = challengeLevelStatus
}
