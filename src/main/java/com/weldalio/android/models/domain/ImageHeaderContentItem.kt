/*
 * Parcels an image header: the shared id and type, then folder, image name, image type and header
 * text, all written as strings. createFromParcel reads the six strings back in the same order and
 * turns the two enum names back with valueOf.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class ImageHeaderContentItem(
    override val id: String,
    override val type: ContentType,
    val folder: String,
    val imageName: String,
    val imageType: ImageType,
    val text: String

) : ContentItem(id, type), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(folder)
        parcel.writeString(imageName)
        parcel.writeString(imageType.name)
        parcel.writeString(text)

    }

    companion object CREATOR : Parcelable.Creator<ImageHeaderContentItem> {
        override fun createFromParcel(parcel: Parcel): ImageHeaderContentItem {
            // A null string fails the non-null assertion and an unknown enum name makes valueOf
            // throw, so a malformed parcel stops here.
            return ImageHeaderContentItem(
                parcel.readString()!!,
                ContentType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                ImageType.valueOf(parcel.readString()!!),
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ImageHeaderContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
