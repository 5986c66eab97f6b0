/*
 * A content item that carries only an id and a ContentType. It is parcelled as the id followed by
 * the type's enum name, and CREATOR reads it back in that order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class SpecialProgramsContentItem(
    override val id: String,
    override val type: ContentType
): ContentItem(id, type), Parcelable {

    /**
     * ContentType.valueOf throws on a name it does not know, and a null string fails the !! check.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        ContentType.valueOf(parcel.readString()!!)
    )

    /**
     * Storing type.name lets the reader restore the enum with valueOf. The two writes must stay in
     * the order the constructor reads them.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(type.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SpecialProgramsContentItem>
                = object : Parcelable.Creator<SpecialProgramsContentItem> {
            override fun createFromParcel(parcel: Parcel): SpecialProgramsContentItem
                    = SpecialProgramsContentItem(parcel)

            override fun newArray(size: Int): Array<SpecialProgramsContentItem?> = arrayOfNulls(size)
        }
    }
}
