/*
 * Holds text content: its id, ContentType, body text, TextType and an optional subtitle. All five
 * are parcelled as strings, with both enums stored by name. The Parcel constructor reads them back
 * in the same order and restores the enums with valueOf.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class TextContentItem(
    override val id: String,
    override val type: ContentType,
    val text: String,
    val textType: TextType,
    val subtitle: String?
): ContentItem(id, type), Parcelable {

    /**
     * Only subtitle may be null here. A missing id, type or text fails the !! check, and an
     * unknown type or textType name makes valueOf throw.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        ContentType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        TextType.valueOf(parcel.readString()!!),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(type.name)
            writeString(text)
            writeString(textType.name)
            // Subtitle is written last and may be null, which readString returns unchanged.
            writeString(subtitle)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TextContentItem>
                = object : Parcelable.Creator<TextContentItem> {
            override fun createFromParcel(parcel: Parcel): TextContentItem = TextContentItem(parcel)
            override fun newArray(size: Int): Array<TextContentItem?> = arrayOfNulls(size)
        }
    }
}
