/*
 * Parcelable screen data for the quiz result, holding a key, the quiz item and the result index,
 * as read back by ArgumentProvider.
 */
package app.quizzes

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.QuizItem

class QuizResultScreenData(
    override val key: String,
    val quizItem: QuizItem,
    val index: Int
) : Keyed, Parcelable {
    class ParcelCreator : Parcelable.Creator<QuizResultScreenData> {
        override fun createFromParcel(parcel: Parcel): QuizResultScreenData {
            // Reads fields in the exact order writeToParcel writes them: key, quiz item, index.
            // Changing one order without the other corrupts every later field. A null key string
            // fails the cast.
            return QuizResultScreenData(parcel.readString() as String, QuizItem.CREATOR.createFromParcel(parcel) as QuizItem, parcel.readInt())
        }

        override fun newArray(size: Int): Array<out QuizResultScreenData?> {
            return arrayOfNulls(size)
        }
    }

    override public fun describeContents(): Int {
        return 0
    }

    override public fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        quizItem.writeToParcel(dest, flags)
        dest.writeInt(index)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which Android looks up by that name when
         * unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<QuizResultScreenData> = ParcelCreator()
    }
}
