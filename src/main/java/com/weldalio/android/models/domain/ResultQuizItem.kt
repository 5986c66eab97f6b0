/*
 * Holds a score with a title and text, and parcels them as one int followed by two strings.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class ResultQuizItem(
    val score: Int,
    val title: String,
    val text: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<ResultQuizItem?> {

        override fun createFromParcel(source: Parcel?): ResultQuizItem {
            // Reads the score first because writeToParcel writes it first; QuizItem calls this
            // once per counted result inside its own parcel, so any mismatch shifts QuizItem's
            // later fields.
            return ResultQuizItem(
                source!!.readInt(),
                source.readString()!!,
                source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<ResultQuizItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeInt(score)
        dest.writeString(title)
        dest.writeString(text)
    }
}
