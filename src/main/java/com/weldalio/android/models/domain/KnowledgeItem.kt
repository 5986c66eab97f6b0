/*
 * Parcels a knowledge entry as two strings, its id and then the name of its type. The class is
 * open, yet CREATOR always builds a plain KnowledgeItem, never a subclass.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

open class KnowledgeItem(
    val id: String,
    val type: KnowledgeType
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
    }

    companion object CREATOR : Parcelable.Creator<KnowledgeItem> {
        override fun createFromParcel(parcel: Parcel): KnowledgeItem {
            return KnowledgeItem(
                parcel.readString()!!,
                KnowledgeType.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<KnowledgeItem?> {
            return arrayOfNulls(size)
        }
    }
}
