/*
 * Holds a workout id, a list of content items and two optional strings, and every field has a
 * default so an empty instance can be built. The contents are written with writeParcelable, which
 * writes each item's class along with its data. Reading uses readParcelable, so each kind of
 * content item comes back as its own concrete class.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class WorkoutItem(
    val workoutId: Int = 0,
    val contents: List<ContentItem> = emptyList(),
    val analytic: String? = null,
    val optionalData: String? = null
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<WorkoutItem> {
        override fun createFromParcel(parcel: Parcel): WorkoutItem {
            val id = parcel.readInt()
            val size = parcel.readInt()
            // entries are taken as read, without null checks
            val contents = ArrayList<ContentItem?>(size)
            for (i in 0 until size) {
                // WorkoutItem's class loader is passed so that readParcelable can find the
                // concrete ContentItem subclass named in the stream.
                contents.add(parcel.readParcelable<ContentItem>(WorkoutItem::class.java.classLoader))
            }
            val analytic = parcel.readString()
            val optionalData = parcel.readString()
            // The list is built as nullable entries, and this cast lets it be passed to the
            // non-null contents parameter.
            @Suppress("UNCHECKED_CAST")
            return WorkoutItem(
                workoutId = id,
                contents = contents as List<ContentItem>,
                analytic = analytic,
                optionalData = optionalData
            )
        }

        override fun newArray(size: Int): Array<WorkoutItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(workoutId)
        parcel.writeInt(contents.size)
        // Each entry is preceded by its class name, unlike the inline writes used for nested items
        // elsewhere.
        contents.forEach { parcel.writeParcelable(it, flags) }
        parcel.writeString(analytic)
        // Both strings may be null, and readString returns null for them, so the optional fields
        // round-trip as null.
        parcel.writeString(optionalData)
    }
}
