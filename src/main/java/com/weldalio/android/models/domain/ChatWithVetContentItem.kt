/*
 * Marks a chat-with-vet content entry that carries only its id and type. It parcels them as the id
 * followed by the type's enum name, and createFromParcel reads them back in that order. An unknown
 * name makes enumValueOf throw.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class ChatWithVetContentItem(
    override val id: String,
    override val type: ContentType
) : ContentItem(id, type), Parcelable {

    companion object CREATOR : Parcelable.Creator<ChatWithVetContentItem> {
        override fun createFromParcel(parcel: Parcel) = ChatWithVetContentItem(
            parcel.readString()!!,
            enumValueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int): Array<ChatWithVetContentItem?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
    }
}
