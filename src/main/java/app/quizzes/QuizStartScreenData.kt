/*
 * Wraps a QuizItem as parcelable screen data with a key, which defaults to
 * "QuizzesStartScreenData" when the object is built from an item alone.
 */
package app.quizzes

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.QuizItem

class QuizStartScreenData(override val key: String, val quizItem: QuizItem) : Keyed {

    constructor(quizItem: QuizItem) : this("QuizzesStartScreenData", quizItem)

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The key is written first and then the quiz item. createFromParcel reads them back in the
        // same order, so both must change together.
        dest.writeString(key)
        quizItem.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<QuizStartScreenData> {
        override fun createFromParcel(parcel: Parcel): QuizStartScreenData {
            return QuizStartScreenData(parcel.readString()!!, QuizItem.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<QuizStartScreenData?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<QuizStartScreenData> = Creator()
    }
}
