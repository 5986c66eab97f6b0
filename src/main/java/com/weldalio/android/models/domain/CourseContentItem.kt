/*
 * Wraps a CourseItem as a content item with value equality over id, type and the course, and
 * parcels as id, type name, then the course's fields inline, read back in that order by CREATOR.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class CourseContentItem(
    override val id: String,
    override val type: ContentType,
    val courseItem: CourseItem
    ): ContentItem(id,type), Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Uses the same fields as hashCode, so two items equal here always hash alike; the base
     * ContentItem defines no equality of its own.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other)
            return true
        if (other !is CourseContentItem)
            return false
        if (id != other.id)
            return false
        if (type != other.type)
            return false
        if (courseItem != other.courseItem)
            return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + type.hashCode()
        result = 31 * result + courseItem.hashCode()
        return result
    }

    override fun toString(): String {
        return "CourseContentItem(id=$id, type=$type, courseItem=$courseItem)"
    }

    /**
     * No marker or class name precedes the course, so CourseItem's read must consume exactly what
     * its write produced.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(id)
            dest.writeString(type.name)
            courseItem.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<CourseContentItem> {
        override fun createFromParcel(parcel: Parcel): CourseContentItem {
            return CourseContentItem(
                parcel.readString()!!,
                ContentType.valueOf(parcel.readString()!!),
                CourseItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CourseContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
