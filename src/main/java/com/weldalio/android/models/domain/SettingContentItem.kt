/*
 * Wraps a SettingItem in a content item that has an id and a ContentType. It flattens all of it
 * into one Parcel: the id, the type's enum name, then the SettingItem's own fields inline.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class SettingContentItem(
    override val id: String,
    override val type: ContentType,
    val settingItem: SettingItem
): ContentItem(id, type), Parcelable {

    /**
     * The nested SettingItem is read from the current parcel position with no presence marker, so
     * it is never null here. An unknown type name makes ContentType.valueOf throw.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        ContentType.valueOf(parcel.readString()!!),
        SettingItem.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(type.name)
            // The SettingItem writes itself directly after the type name, with no length or flag,
            // so the reader depends on this exact position.
            settingItem.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingContentItem>
                = object : Parcelable.Creator<SettingContentItem> {
            override fun createFromParcel(parcel: Parcel): SettingContentItem = SettingContentItem(parcel)
            override fun newArray(size: Int): Array<SettingContentItem?> = arrayOfNulls(size)
        }
    }
}
