/*
 * Stores a content item's id and type with a list of course items, and writes them to a Parcel and
 * reads them back. writeToParcel writes the id, the type's enum name, a count and then each course
 * item inline. createFromParcel reads the same values in the same order, so a change to either
 * side must be made on both.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class TopicsContentItem(
    override val id: String,
    override val type: ContentType,
    val courseItems: List<CourseItem>
) : ContentItem(id, type), Parcelable {

    companion object CREATOR : Parcelable.Creator<TopicsContentItem> {
        override fun createFromParcel(parcel: Parcel): TopicsContentItem {
            return TopicsContentItem(
                id = parcel.readString()!!,
                type = ContentType.valueOf(parcel.readString()!!),
                courseItems = parcel.readInt().let { size ->
                    ArrayList<CourseItem>(size).apply {
                        // Each course item is rebuilt by CourseItem's creator with no class name
                        // in the stream, so this only works if CourseItem reads back exactly what
                        // its writeToParcel wrote. For example, a count of 2 is followed by two
                        // back-to-back item records.
                        repeat(size) { add(CourseItem.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<TopicsContentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeInt(courseItems.size)
        courseItems.forEach { it.writeToParcel(parcel, flags) }
    }
}
