/*
 * Pairs a name with a RecommendedProductType. They are parcelled as two strings, with the type
 * stored by enum name and restored with valueOf in the same order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class ThingItem(
    val name: String,
    val type: RecommendedProductType
): Parcelable {

    /**
     * A name that matches no RecommendedProductType constant makes valueOf throw, and a null
     * string fails the !! check.
     */
    constructor(parcel: Parcel): this(
        parcel.readString()!!,
        RecommendedProductType.valueOf(parcel.readString()!!)
    )

    /**
     * The name and then the type name must match the constructor's read order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(name)
            writeString(type.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ThingItem>
                = object : Parcelable.Creator<ThingItem> {
            override fun createFromParcel(parcel: Parcel): ThingItem = ThingItem(parcel)
            override fun newArray(size: Int): Array<ThingItem?> = arrayOfNulls(size)
        }
    }
}
