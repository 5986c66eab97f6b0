/*
 * Parcels a content item that wraps a LessonItem: the id and type come first, then the lesson's
 * own fields are written straight into the same parcel. Reading mirrors this, so the lesson's
 * writeToParcel and its CREATOR must keep matching orders.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class LessonContentItem(
    override val id: String,
    override val type: ContentType,
    val lessonItem: LessonItem,

    ) : ContentItem(id, type), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        // Written inline rather than with writeParcelable, so no class name is stored and reading
        // must call LessonItem.CREATOR directly.
        lessonItem.writeToParcel(parcel, flags)
    }

    companion object CREATOR : Parcelable.Creator<LessonContentItem> {
        override fun createFromParcel(parcel: Parcel): LessonContentItem {
            return LessonContentItem(
                parcel.readString()!!,
                ContentType.valueOf(parcel.readString()!!),
                LessonItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LessonContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
