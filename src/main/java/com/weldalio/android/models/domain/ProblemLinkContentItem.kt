/*
 * A ContentItem that also holds a title and an optional ProblemItem, parcelled as id, type name
 * and title, then a 0/1 presence flag. When the flag is 1, the full ProblemItem follows inline,
 * and its CREATOR continues reading from the same Parcel position.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class ProblemLinkContentItem(
    override val id: String,
    override val type: ContentType,
    val title: String,
    val problemItem: ProblemItem?
) : ContentItem(id, type),Parcelable {
    companion object CREATOR : Parcelable.Creator<ProblemLinkContentItem> {
        override fun createFromParcel(parcel: Parcel): ProblemLinkContentItem {
            return ProblemLinkContentItem(
                parcel.readString()!!,
                ContentType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                if(parcel.readInt() == 0) null
                else ProblemItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProblemLinkContentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The ContentItem fields id and type are written here by this class, and createFromParcel
     * reads them first to pass to the constructor.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
        dest.writeString(title)
        // If this 0/1 flag were missing, the reader could not tell whether the next ints belong to
        // a ProblemItem.
        if(problemItem == null) dest.writeInt(0)
        else{
            dest.writeInt(1)
            problemItem.writeToParcel(dest,flags)
        }
    }
}
