/*
 * MyProgramContentItem is a content item that wraps a list of challenge levels. It can be written
 * to a Parcel and rebuilt from one, with the level count written ahead of the levels. Equality and
 * hashing are based on the id, the type and the list.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class MyProgramContentItem(
        override val id: String,
        override val type: ContentType,
        val list: List<ChallengeLevel>,
) : ContentItem(id, type), Parcelable {

    override fun describeContents(): Int = 0

    /**
     * Compares only the three constructor properties and does not call the parent's equals, so two
     * items with the same id, type and element-equal lists count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MyProgramContentItem) return false

        if (id != other.id) return false
        if (type != other.type) return false
        if (list != other.list) return false

        return true
    }

    /**
     * Folds the same three properties that equals compares, which keeps equal items on equal
     * hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + list.hashCode()
        return result
    }

    override fun toString(): String {
        return "MyProgramContentItem(id=$id, type=$type, list=$list)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        // The count comes first, then each level in its own format with no class name, so the
        // reader must call ChallengeLevel.CREATOR once for each counted level.
        parcel.writeInt(list.size)
        list.forEach {
            it.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<MyProgramContentItem> {
        override fun createFromParcel(parcel: Parcel): MyProgramContentItem {
            // The id, the type name and the count are read in the order they were written. A
            // missing id or an unknown ContentType name throws before any level is read.
            val id = parcel.readString()!!
            val type = ContentType.valueOf(parcel.readString()!!)
            val size = parcel.readInt()
            // The count gives the initial capacity; a count of 0 gives an empty list and reads
            // nothing more.
            val list = ArrayList<ChallengeLevel>(size).also { levels ->
                repeat(size) {
                    levels.add(ChallengeLevel.CREATOR.createFromParcel(parcel))
                }
            }
            return MyProgramContentItem(id, type, list)
        }

        override fun newArray(size: Int): Array<MyProgramContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
