/*
 * Content entry for a first session that wraps an optional FirstSessionLessonItem and exposes its
 * constructor values through ContentItem's overridden id and type. Equality, hash and string form
 * are written by hand over id5, type5 and lessonItem. The Parcel constructor reads back what
 * writeToParcel writes: the id, the type's enum name, then a presence flag before the lesson item.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class FirstSessionContentItem(
    val id5 : String,
    val type5 : ContentType,
    val lessonItem: FirstSessionLessonItem?,
) : ContentItem(id5, type5), Parcelable {
    /**
     * Backed by id5, the same value passed to the ContentItem constructor, so the two always
     * agree.
     */
    override val id: String get() {
        return id5
    }

    override val type: ContentType get() {
        return type5
    }

    /**
     * Compares only this class's three fields and does not call super.equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FirstSessionContentItem) return false

        if (id5 != other.id5) return false
        if (type5 != other.type5) return false
        if (lessonItem != other.lessonItem) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id5.hashCode()
        result = 31 * result + type5.hashCode()
        result = 31 * result + (lessonItem?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "FirstSessionContentItem(id=$id5, type=$type5, lessonItem=$lessonItem)"
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ContentType.valueOf(parcel.readString()!!),
        if (parcel.readInt() == 0) null else FirstSessionLessonItem.CREATOR.createFromParcel(parcel)
    ) {

    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id5)
        parcel.writeString(type5.name)
        // A 0 flag alone stands for a missing lesson; a 1 is followed by the lesson's own parcel
        // data.
        if (lessonItem == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            lessonItem.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FirstSessionContentItem> {
        override fun createFromParcel(parcel: Parcel): FirstSessionContentItem {
            return FirstSessionContentItem(parcel)
        }

        override fun newArray(size: Int): Array<FirstSessionContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
