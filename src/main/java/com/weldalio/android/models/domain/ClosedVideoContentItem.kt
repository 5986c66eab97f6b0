/*
 * Holds a video and a button shown together as one content row, parcelled as id, type name, then
 * the video's fields and the button's fields inline, and read back by CREATOR in that order. The
 * open flag is not written, so an item rebuilt from a Parcel always starts closed.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class ClosedVideoContentItem(
    override val id: String,
    override val type: ContentType,
    val videoContentItem: VideoContentItem,
    val buttonContentItem: ButtonContentItem
    ): ContentItem(id,type), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
        // Written inline with no class name, so the reader must call the nested CREATORs directly
        // and in this same order.
        videoContentItem.writeToParcel(dest, flags)
        buttonContentItem.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ClosedVideoContentItem> {
        override fun createFromParcel(parcel: Parcel): ClosedVideoContentItem {
            return ClosedVideoContentItem(
                parcel.readString()!!,
                ContentType.valueOf(parcel.readString()!!),
                VideoContentItem.CREATOR.createFromParcel(parcel),
                ButtonContentItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ClosedVideoContentItem?> {
            return arrayOfNulls(size)
        }
    }

    /** Whether the row's hidden text is shown; the challenge details list flips it on a tap. */
    var open: Boolean = false
}
