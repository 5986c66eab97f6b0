/*
 * Describes one day's entry in a challenge level, with its lesson type, title, status, content
 * entries and content steps, and writes it to and reads it from a Parcel in a fixed field order.
 * The contents list holds different ContentItem subclasses, so each entry goes through
 * writeParcelable with its class name. Content steps share one type and are written inline after a
 * count. Both directions must keep the same order and counts for the stream to stay aligned.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class ChallengeItem(
    val levelId: Int,
    val day: Int,
    val type: ChallengeLessonItemType,
    val challengeTitle: String,
    val previewImage: String? = null,
    val contents: List<ContentItem>,
    val status: ChallengeItemStatus,
    val challengeContentId: String,
    val analytic: String? = null,
    val optionalData: String? = null,
    val contentSteps: ArrayList<ContentStepItem> = arrayListOf()
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ChallengeItem> {
        override fun createFromParcel(parcel: Parcel) = ChallengeItem(
            parcel.readInt(),
            parcel.readInt(),
            enumValueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString(),
            arrayListOf<ContentItem>().apply {
                repeat(parcel.readInt()) {
                    // Contents are of mixed ContentItem subclasses, each restored by its own creator
                    add(parcel.readParcelable<Parcelable>(ChallengeItem::class.java.classLoader) as ContentItem)
                }
            },
            enumValueOf(parcel.readString()!!),
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
            arrayListOf<ContentStepItem>().apply {
                // Reads back the count written before contentSteps, so a stream with no steps
                // yields an empty list.
                repeat(parcel.readInt()) {
                    add(ContentStepItem.CREATOR.createFromParcel(parcel))
                }
            }
        )

        override fun newArray(size: Int): Array<ChallengeItem?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(levelId)
        parcel.writeInt(day)
        parcel.writeString(type.name)
        parcel.writeString(challengeTitle)
        parcel.writeString(previewImage)
        parcel.writeInt(contents.size)
        // Each entry is cast to Parcelable, and an entry that does not implement it throws
        // ClassCastException here.
        contents.forEach { challengeItem ->
            parcel.writeParcelable(challengeItem as Parcelable, flags)
        }
        parcel.writeString(status.name)
        parcel.writeString(challengeContentId)
        parcel.writeString(analytic)
        parcel.writeString(optionalData)
        parcel.writeInt(contentSteps.size)
        contentSteps.forEach { it.writeToParcel(parcel, flags) }
    }
}
