/*
 * Holds one behavior entry mapped from JSON by Gson and makes it Parcelable so it can be passed
 * between Android components. The Parcel constructor must read exactly what writeToParcel writes,
 * in the same order: id, image, isFree as an int, then the element count and each element's own
 * fields.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DogBehavior(
    @SerializedName("id")
    val id: String,
    @SerializedName("image")
    val image: String,
    @SerializedName("isFree")
    val isFree: Boolean,
    @SerializedName("items")
    val items: List<DogBehaviorElement>
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt() != 0,
        parcel.readInt().let { count ->
            ArrayList<DogBehaviorElement>(count).apply {
                repeat(count) { add(DogBehaviorElement.CREATOR.createFromParcel(parcel)) }
            }
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(image)
        parcel.writeInt(if (isFree) 1 else 0)
        // Element count, then each element written in place without a null marker
        parcel.writeInt(items.size)
        for (item in items) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DogBehavior> {
        override fun createFromParcel(parcel: Parcel): DogBehavior {
            return DogBehavior(parcel)
        }

        override fun newArray(size: Int): Array<DogBehavior?> {
            return arrayOfNulls(size)
        }
    }
}
