/*
 * Navigation screen data for the quiz list, made up of a key and a source string and made
 * Parcelable by hand.
 */
package app.quizzes

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class QuizzesListScreenData(
    override val key: String,
    val source: String
): Keyed, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes key before source; createFromParcel reads them back in that order, and its !! throws
     * if either string was written as null.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with( dest ){
            writeString(key)
            writeString(source)
        }
    }

    companion object CREATOR : Parcelable.Creator<QuizzesListScreenData> {
        override fun createFromParcel(parcel: Parcel): QuizzesListScreenData {
            return QuizzesListScreenData(
                parcel.readString()!!,
                parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<QuizzesListScreenData?> {
            return arrayOfNulls(size)
        }
    }

}
