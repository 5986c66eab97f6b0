/*
 * Holds one quiz with its scoring results and questions, and flattens it into an Android Parcel.
 * writeToParcel writes nine scalar fields, then each list as a count followed by its elements.
 * CREATOR.createFromParcel reads them back by position, so both methods must keep the same order
 * and types, or every later value is read from the wrong offset.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

data class QuizItem(
    val id: String,
    val orderOfDay: Int,
    val name: String,
    val imageSmall: String,
    val imageBig: String,
    val imageDogResId: Int,
    val description: String,
    val score: Int,
    val status: QuizStatus,
    val results: ArrayList<ResultQuizItem>,
    val questions: ArrayList<QuestionQuizItem>
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<QuizItem?> {

        override fun createFromParcel(source: Parcel?): QuizItem {
            return QuizItem(
                source!!.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt(),
                source.readString()!!,
                source.readInt(),
                QuizStatus.valueOf(source.readString()!!),
                ArrayList<ResultQuizItem>().apply {
                    // Reads the count written before the results; for example, a count of 3 makes
                    // three ResultQuizItem reads, which consume their fields before the questions'
                    // count is read.
                    val size = source.readInt()
                    repeat(size) {
                        add(ResultQuizItem.CREATOR.createFromParcel(source))
                    }
                },
                ArrayList<QuestionQuizItem>().apply {
                    val size = source.readInt()
                    repeat(size) {
                        add(QuestionQuizItem.CREATOR.createFromParcel(source))
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<QuizItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest!!.writeString(id)
        dest.writeInt(orderOfDay)
        dest.writeString(name)
        dest.writeString(imageSmall)
        dest.writeString(imageBig)
        dest.writeInt(imageDogResId)
        dest.writeString(description)
        dest.writeInt(score)
        // The status is stored by enum name, and valueOf throws if the name read back has no
        // matching QuizStatus constant.
        dest.writeString(status.name)

        // The count goes first so createFromParcel knows how many elements to read before moving
        // on to the questions.
        dest.writeInt(results.size)
        results.forEach { resultQuizItem ->
            resultQuizItem.writeToParcel(dest, flags)
        }

        dest.writeInt(questions.size)
        questions.forEach { questionQuizItem ->
            questionQuizItem.writeToParcel(dest, flags)
        }
    }
}
