/*
 * Immutable quiz answer made of three strings, with equality and hashing over id, title and text.
 * writeToParcel writes the strings in declaration order, and createFromParcel reads them back in
 * that same order. A new field must go into both methods at the same position, or later reads
 * would pick up the wrong string.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class AnswerQuizItem(
    val id: String,
    val title: String,
    val text: String
) : Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AnswerQuizItem) return false

        if (id != other.id) return false
        if (title != other.title) return false
        if (text != other.text) return false

        return true
    }

    override fun hashCode(): Int {
        // The hash uses the same fields as equals, so equal answers always hash alike.
        var result = id.hashCode()
        result = 31 * result + title.hashCode()
        result = 31 * result + text.hashCode()
        return result
    }

    override fun toString(): String {
        return "AnswerQuizItem(id=$id, title=$title, text=$text)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(text)
    }

    companion object CREATOR : Parcelable.Creator<AnswerQuizItem> {
        /**
         * Each string was written from a non-null property, and the !! turns a null read into a
         * NullPointerException instead of a partly built item.
         */
        override fun createFromParcel(parcel: Parcel): AnswerQuizItem {
            return AnswerQuizItem(
                id = parcel.readString()!!,
                title = parcel.readString()!!,
                text = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<AnswerQuizItem?> {
            return arrayOfNulls(size)
        }
    }
}
