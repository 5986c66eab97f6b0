/*
 * Describes one settings entry with a title, a URL string and a Setting kind. These are parcelled
 * as three strings in title, URL, kind order, with the kind stored by its enum name.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class SettingItem(
    val title: String,
    val strUrl: String,
    val type: Setting
): Parcelable {

    /**
     * Reads in write order. Setting.valueOf throws when the stored name matches no Setting
     * constant, and any null string fails the !! check.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        parcel.readString()!!,
        Setting.valueOf(parcel.readString()!!)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(title)
            writeString(strUrl)
            writeString(type.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SettingItem> = object : Parcelable.Creator<SettingItem> {
            override fun createFromParcel(parcel: Parcel): SettingItem = SettingItem(parcel)
            override fun newArray(size: Int): Array<SettingItem?> = arrayOfNulls(size)
        }
    }
}
