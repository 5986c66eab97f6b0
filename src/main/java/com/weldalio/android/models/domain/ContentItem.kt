/*
 * Base content item carrying only an id and a ContentType, parcelled as the id followed by the
 * type's enum name.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

open class ContentItem(
    open val id: String,
    open val type: ContentType
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<ContentItem> {
        override fun createFromParcel(parcel: Parcel): ContentItem {
            // valueOf throws on a name that is not in ContentType, and !! throws if either string
            // was written as null.
            return ContentItem(
                parcel.readString()!!,
                ContentType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
