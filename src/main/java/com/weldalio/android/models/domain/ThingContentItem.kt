/*
 * Holds an id, a ContentType and a list of ThingItem entries. They are parcelled as the id, the
 * type name, the list size, and then each ThingItem's fields in list order. The Parcel constructor
 * reads the count first and then decodes exactly that many ThingItems, so the size and the
 * elements must stay together and in order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class ThingContentItem(
    override val id: String,
    override val type: ContentType,
    val things: List<ThingItem>
): ContentItem(id, type), Parcelable {

    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        ContentType.valueOf(parcel.readString()!!),
        // size-prefixed list of ThingItem entries
        parcel.readInt().let { size ->
            ArrayList<ThingItem>(size).apply {
                // ArrayList(size) only sets the starting capacity, and repeat performs the reads.
                // A size of 0 gives an empty list, and a negative size makes the ArrayList
                // constructor throw.
                repeat(size) { add(ThingItem.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(id)
            writeString(type.name)
            // The count goes first because the reader needs it to know how many ThingItems follow.
            // For example, two things write 2 and then two name/type pairs.
            writeInt(things.size)
            // Each element writes itself inline with no separator, in the same order the reader
            // appends them.
            for(i in things) i.writeToParcel(dest, flags)

        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThingContentItem>
                = object : Parcelable.Creator<ThingContentItem> {
            override fun createFromParcel(parcel: Parcel): ThingContentItem = ThingContentItem(parcel)
            override fun newArray(size: Int): Array<ThingContentItem?> = arrayOfNulls(size)
        }
    }
}
