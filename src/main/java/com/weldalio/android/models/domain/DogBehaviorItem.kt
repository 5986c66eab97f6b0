/*
 * Holds one behavior entry, with its nested element items and mutable lesson progress, and moves
 * it through an Android Parcel. The Parcel constructor reads fields in exactly the order
 * writeToParcel writes them, so the two must change together. Nested items are written as a count
 * followed by each element's own parcel form.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class DogBehaviorItem(
    val id: String,
    val image : String,
    val isFree : Boolean,
    val items : List<DogBehaviorElementItem>,

    var courseLessonStatus : CourseLessonStatus,
    var isPrevLevelCompleted: Boolean,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        mutableListOf<DogBehaviorElementItem>().apply {
            // The count written in writeToParcel drives this loop. For example, a count of 3 reads
            // three consecutive element records before the status string.
            repeat(parcel.readInt()) {
                add(DogBehaviorElementItem.CREATOR.createFromParcel(parcel))
            }
        },
        enumValueOf(parcel.readString()!!),
        parcel.readInt() != 0
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeInt(if (isFree) 1 else 0)
        parcel.writeInt(items.size)
        items.forEach { it.writeToParcel(parcel, flags) }
        // Stored by enum name, so reading uses enumValueOf, which throws if the name matches no
        // CourseLessonStatus constant.
        parcel.writeString(courseLessonStatus.name)
        parcel.writeInt(if (isPrevLevelCompleted) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DogBehaviorItem> {
        override fun createFromParcel(parcel: Parcel): DogBehaviorItem {
            return DogBehaviorItem(parcel)
        }

        override fun newArray(size: Int): Array<DogBehaviorItem?> {
            return arrayOfNulls(size)
        }
    }
}
