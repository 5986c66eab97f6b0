/*
 * Screen data for the questions screen, pairing a navigation key with the QuizItem being played
 * and parcelling both by hand.
 */
package app.quizzes

import android.os.Parcel
import android.os.Parcelable
import com.weldalio.android.models.domain.QuizItem
import app.navigation.Keyed

class QuizzesQuestionsScreenData(
    override val key: String,
    val quizItem: QuizItem
): Keyed, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with( dest ){
            writeString(key)
            // QuizItem writes itself into the same parcel right after the key, so createFromParcel
            // must read the key first and then let QuizItem.CREATOR read from that position.
            quizItem.writeToParcel(this, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuizzesQuestionsScreenData> {
        override fun createFromParcel(parcel: Parcel): QuizzesQuestionsScreenData {
            return QuizzesQuestionsScreenData(
                parcel.readString()!!,
                QuizItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<QuizzesQuestionsScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
