/*
 * Parcels a quiz question made of three strings, a list of AnswerQuizItem and an image resource
 * Int. The writer puts the strings first, then an answer count followed by each answer, and the
 * image Int last; the reader walks the same layout, so it must consume every answer before it
 * reaches the image value.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class QuestionQuizItem(
    val id: String,
    val questionText: String,
    val correctAnswerId: String,
    val answers: ArrayList<AnswerQuizItem>,
    val imageDogResId: Int
):Parcelable{
    companion object CREATOR : Parcelable.Creator<QuestionQuizItem>{
        override fun createFromParcel(parcel: Parcel): QuestionQuizItem {
            // The three !! reads throw if a null string was stored, so id, questionText and
            // correctAnswerId must never be written as null.
            return QuestionQuizItem(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                // size-prefixed list of items without per-item markers
                parcel.readInt().let { size ->
                    ArrayList<AnswerQuizItem>(size).apply {
                        // Each AnswerQuizItem reads exactly the data its writeToParcel produced,
                        // so the answers are rebuilt in their original order.
                        repeat(size) { add(AnswerQuizItem.CREATOR.createFromParcel(parcel)) }
                    }
                },
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<QuestionQuizItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(id)
            writeString(questionText)
            writeString(correctAnswerId)
            writeInt(answers.size)
            answers.forEach { it.writeToParcel(dest, flags) }
            // This is written after the answers, so a mismatch in the answer count would make this
            // read take an unrelated int.
            writeInt(imageDogResId)
        }
    }
}
