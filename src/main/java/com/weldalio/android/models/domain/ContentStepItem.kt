/*
 * Groups a step's content items under an id and parcels them as the id, the count, then each item
 * through writeParcelable, which records each item's class so subclasses of ContentItem come back
 * as their own type.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class ContentStepItem(
    val id: String,
    val contentList: List<ContentItem>
) :  Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.let {
            it.writeString(id)
            it.writeInt(contentList.size)
            contentList.forEach { item ->
                it.writeParcelable(item, flags)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<ContentStepItem> {
        override fun createFromParcel(parcel: Parcel): ContentStepItem {
            return with(parcel) {
                val id = readString()!!
                val size = readInt()
                val contentList = ArrayList<ContentItem>(size).apply {
                    for (i in 0 until size) {
                        // The class loader lets readParcelable find the concrete class named in
                        // the Parcel, and !! throws if a null entry was written; the count read
                        // just above bounds this loop.
                        add(parcel.readParcelable(ContentStepItem::class.java.classLoader)!!)
                    }
                }

                ContentStepItem(
                    id,
                    contentList
                )
            }
        }

        override fun newArray(size: Int): Array<ContentStepItem?> {
            return arrayOfNulls(size)
        }
    }
}
