/*
 * Carries a challenge as a content entry with an optional preview image, and flattens it to and
 * from a Parcel. Fields are written as id, type enum name, preview, then the nested
 * ChallengeItem's own fields, and createFromParcel reads them back in that exact order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class ChallengeContentItem(
    override val id: String,
    override val type: ContentType,
    val previewImage: String?,
    val challengeItem: ChallengeItem
) : ContentItem(id, type), Parcelable {

    companion object CREATOR : Parcelable.Creator<ChallengeContentItem> {
        override fun createFromParcel(parcel: Parcel) = ChallengeContentItem(
            parcel.readString()!!,
            enumValueOf(parcel.readString()!!),
            parcel.readString(),
            ChallengeItem.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<ChallengeContentItem?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(previewImage)
        // Written without a class marker, so the reader calls ChallengeItem.CREATOR directly.
        challengeItem.writeToParcel(parcel, flags)
    }

    /** The challenge the row opens, as ChallengeContentClickListener reads it. */
    @JvmField
    val challenge: ChallengeItem = challengeItem
}
