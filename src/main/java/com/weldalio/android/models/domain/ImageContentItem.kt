/*
 * Parcels an image content item: the shared id and type, then the folder, image name, image type
 * and size, all written as strings. Enums travel as their names and come back through valueOf,
 * which throws on a name it does not know.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class ImageContentItem @JvmOverloads constructor(
    override val id: String,
    override val type: ContentType,

    val folder: String,
    val imageName: String,
    val imageType: ImageType,
    val imageSize: ImageSize = ImageSize.DEFAULT,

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
        parcel.writeString(imageSize.name)
    }

    companion object CREATOR : Parcelable.Creator<ImageContentItem> {
        /**
         * Reads fields in exactly the order writeToParcel writes them; moving one field on either
         * side shifts every later value.
         */
        override fun createFromParcel(parcel: Parcel): ImageContentItem {
            return ImageContentItem(
                parcel.readString()!!,
                ContentType.valueOf(parcel.readString()!!),
                parcel.readString()!!,
                parcel.readString()!!,
                ImageType.valueOf(parcel.readString()!!),
                ImageSize.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<ImageContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
