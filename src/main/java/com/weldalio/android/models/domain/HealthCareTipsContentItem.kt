/*
 * Parcels a content item that holds only an id and a type. The type is stored by its enum name and
 * restored with valueOf, so renaming a ContentType constant makes data written under the old name
 * unreadable.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class HealthCareTipsContentItem(
    override val id: String,
    override val type: ContentType,
) : ContentItem(id, type), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<HealthCareTipsContentItem> {
        override fun createFromParcel(parcel: Parcel): HealthCareTipsContentItem {
            return HealthCareTipsContentItem(
                parcel.readString()!!,
                ContentType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<HealthCareTipsContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
