/*
 * LinkContentItem is a content item holding link text, a link, an optional problem and an order
 * value, and it is written to and rebuilt from a Parcel. The reader takes fields in exactly the
 * order writeToParcel puts them down, with a 0/1 flag ahead of the nullable problem.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class LinkContentItem(
        override val id: String,
        override val type: ContentType,
        val text: String,
        val link: String,
        val problemItem: ProblemItem?,
        val order: Int
) : ContentItem(id, type), Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(text)
        parcel.writeString(link)
        // The flag lets the reader skip the ProblemItem read when no problem was stored.
        if (problemItem == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            problemItem.writeToParcel(parcel, flags)
        }
        parcel.writeInt(order)
    }

    companion object CREATOR : Parcelable.Creator<LinkContentItem> {
        override fun createFromParcel(parcel: Parcel): LinkContentItem {
            // Kotlin evaluates the arguments from left to right, so the reads happen in write
            // order. The ProblemItem is read only after a flag of 1, and a null string or an
            // unknown ContentType name throws.
            return LinkContentItem(
                    parcel.readString()!!,
                    ContentType.valueOf(parcel.readString()!!),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    if (parcel.readInt() == 0) null else ProblemItem.CREATOR.createFromParcel(parcel),
                    parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<LinkContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
