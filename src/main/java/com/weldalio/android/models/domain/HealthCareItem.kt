/*
 * Carries a titled group of parcelable contents through Android Parcels. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in the same order, with the list stored as a
 * count followed by each element.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class HealthCareItem(
    val id: String,
    val title: String,
    val contents: ArrayList<Parcelable>,
    val contentId: String
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            dest.writeString(id)
            dest.writeString(title)
            dest.writeInt(contents.size)
            // writeParcelable stores each element's class name with its data, so the reader can
            // find the matching creator and the list may mix element types.
            contents.forEach { item -> dest.writeParcelable(item, flags) }
            dest.writeString(contentId)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<HealthCareItem> {
            override fun createFromParcel(parcel: Parcel): HealthCareItem? {
                return parcel.run {
                    HealthCareItem(
                        id = readString()!!,
                        title = readString()!!,
                        contents = ArrayList<Parcelable>().apply {
                            // Reads the count written first, then that many elements; a null
                            // string or element fails the non-null assertions and throws here.
                            repeat(this@run.readInt()) {
                                add(readParcelable<Parcelable>(HealthCareItem::class.java.classLoader)!!)
                            }
                        },
                        contentId = readString()!!
                    )
                }
            }

            override fun newArray(size: Int): Array<HealthCareItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
