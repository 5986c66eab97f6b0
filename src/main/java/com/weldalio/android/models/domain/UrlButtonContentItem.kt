/*
 * Describes a content item that acts as a URL button, with a title, a button type, a URL, an image
 * location and an image type. All nine values are written as strings, and the three enums are
 * written by name. createFromParcel reads them back in exactly this order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class UrlButtonContentItem(
    override val id: String,
    override val type: ContentType,
    val title: String,
    val buttonType: ButtonType,
    val url: String,
    val urlType: String,
    val folder: String,
    val imageName: String,
    val imageType: ImageType
) : ContentItem(id, type), Parcelable {

    companion object CREATOR : Parcelable.Creator<UrlButtonContentItem> {
        override fun createFromParcel(parcel: Parcel): UrlButtonContentItem {
            // Every readString is forced non-null with !!, so any missing string makes reading
            // fail with an exception instead of producing null fields.
            return UrlButtonContentItem(
                id = parcel.readString()!!,
                type = ContentType.valueOf(parcel.readString()!!),
                title = parcel.readString()!!,
                buttonType = ButtonType.valueOf(parcel.readString()!!),
                url = parcel.readString()!!,
                urlType = parcel.readString()!!,
                folder = parcel.readString()!!,
                imageName = parcel.readString()!!,
                imageType = ImageType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<UrlButtonContentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(title)
        parcel.writeString(buttonType.name)
        parcel.writeString(url)
        parcel.writeString(urlType)
        parcel.writeString(folder)
        parcel.writeString(imageName)
        // The image type is written last, so it has to be the last value read in createFromParcel
        // as well.
        parcel.writeString(imageType.name)
    }
}
