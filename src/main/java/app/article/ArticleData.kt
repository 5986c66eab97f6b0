/*
 * Carries an article's ProblemItem and its ArticleString rows across a Parcel. Fields are written
 * and read in the same fixed order: the item, a count, then each row.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable
import com.weldalio.android.models.domain.ArticleString
import com.weldalio.android.models.domain.ProblemItem

data class ArticleData(val problemItem: ProblemItem, val data: ArrayList<ArticleString>) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        problemItem.writeToParcel(this, flags)

        // The count goes first so createFromParcel knows how many rows to read back.
        writeInt(data.size)
        data.forEach { it.writeToParcel(this, flags) }
    }

    companion object CREATOR : Parcelable.Creator<ArticleData> {
        override fun createFromParcel(parcel: Parcel): ArticleData {
            val problemItem = ProblemItem.CREATOR.createFromParcel(parcel)

            val size = parcel.readInt()
            // Presizing with the read count avoids regrowth, and a count of 0 yields an empty
            // list.
            val data = ArrayList<ArticleString>(size)
            repeat(size) { data.add(ArticleString.CREATOR.createFromParcel(parcel)) }

            return ArticleData(problemItem, data)
        }

        override fun newArray(size: Int) = arrayOfNulls<ArticleData>(size)
    }
}
