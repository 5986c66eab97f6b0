/*
 * Carries a variant string and an include flag through a Parcel, written and read in the same
 * two-field order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class QuizTypeItem(
    val variant: String,
    val include: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<QuizTypeItem?> {

        override fun createFromParcel(source: Parcel?): QuizTypeItem {
            return QuizTypeItem(
                source!!.readString()!!,
                source.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<QuizTypeItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(variant)
        // include is stored as 1 or 0, and the reader maps any nonzero int back to true.
        dest.writeInt(if (include) 1 else 0)
    }
}
