/*
 * Records one answer with its correctness and result text, and parcels it as id, answer,
 * correctness flag and result text, which CREATOR reads back in that order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class ResultItem(
    val id: String,
    val answer: String,
    val isCorrect: Boolean,
    val resultString: String
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ResultItem?> {
        override fun createFromParcel(source: Parcel?): ResultItem {
            return ResultItem(
                source!!.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResultItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(id)
        dest.writeString(answer)
        // isCorrect is stored as 1 or 0, and the reader treats any nonzero value as true.
        dest.writeInt(if (isCorrect) 1 else 0)
        dest.writeString(resultString)
    }

    override fun describeContents(): Int {
        return 0
    }
}
