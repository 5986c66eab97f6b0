/*
 * Wraps a QuizItem as a ContentItem and makes it Parcelable: writeToParcel writes id, the type's
 * enum name, then the quiz item's own fields, and CREATOR reads them back in that same order.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class QuizContentItem(
    override val id: String,
    override val type: ContentType,
    val quizItem: QuizItem
) : ContentItem(id, type), Parcelable {

    companion object CREATOR : Parcelable.Creator<QuizContentItem?> {

        override fun createFromParcel(source: Parcel?): QuizContentItem {
            // The nested QuizItem is read inline from the same parcel, so its fields must follow
            // the type name exactly as written.
            return QuizContentItem(
                source!!.readString()!!,
                ContentType.valueOf(source.readString()!!),
                QuizItem.CREATOR.createFromParcel(source)
            )
        }

        override fun newArray(size: Int): Array<QuizContentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(id)
        dest.writeString(type.name)
        quizItem.writeToParcel(dest, flags)
    }
}
