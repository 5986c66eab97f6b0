/*
 * Wraps a single ChallengeDescriptionType as an open, parcelable value whose equality and hash
 * depend only on that type.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

open class ChallengeDescriptionItem(
    val descriptionType: ChallengeDescriptionType
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ChallengeDescriptionItem> {
        override fun createFromParcel(parcel: Parcel): ChallengeDescriptionItem {
            return ChallengeDescriptionItem(enumValueOf(parcel.readString()!!))
        }

        override fun newArray(size: Int): Array<ChallengeDescriptionItem?> = arrayOfNulls(size)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ChallengeDescriptionItem) return false
        return descriptionType == other.descriptionType
    }

    override fun hashCode() = descriptionType.hashCode()

    /**
     * Final, so subclasses cannot add parcelled fields. The creator rebuilds only the base class
     * from the type name, so a subclass comes back as a plain ChallengeDescriptionItem.
     */
    final override fun describeContents() = 0
    final override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(descriptionType.name)
    }
}
