/*
 * Adds a numeric level to a ContentItem's id and type and makes it Parcelable by writing the id,
 * the type name and the level, which createFromParcel reads back in the same order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class DifficultyLevelContentItem(
    override val id: String,
    override val type: ContentType,
    val level: Int,
) : ContentItem(id, type), Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The type is carried as its enum name and restored with ContentType.valueOf.
        parcel.writeString(type.name)
        parcel.writeInt(level)
    }

    companion object CREATOR : Parcelable.Creator<DifficultyLevelContentItem> {
        override fun createFromParcel(parcel: Parcel): DifficultyLevelContentItem {
            return DifficultyLevelContentItem(
                parcel.readString()!!,
                ContentType.valueOf(parcel.readString()!!),
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<DifficultyLevelContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
