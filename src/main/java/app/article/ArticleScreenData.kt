/*
 * Holds the arguments of the article screen: its key, the ProblemItem shown, whether it was opened
 * by deep link, and an optional source name used for analytics. It writes and reads these through
 * a Parcel in one fixed order.
 */
package app.article

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ProblemItem

class ArticleScreenData(
    override val key: String = "ArticleScreenData",
    val articleDetail: ProblemItem,
    val isDeepLink: Boolean = true,
    val sourceName: String? = null
) : Keyed, Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(key)
        articleDetail.writeToParcel(this, flags)
        // Parcel has no boolean writer here, so true is stored as 1 and false as 0.
        writeInt(if (isDeepLink) 1 else 0)
        writeString(sourceName)
    }

    companion object CREATOR : Parcelable.Creator<ArticleScreenData> {
        override fun createFromParcel(parcel: Parcel): ArticleScreenData {
            // Reads must mirror writeToParcel's order, and the key read back must be non-null or
            // the !! throws.
            return ArticleScreenData(
                parcel.readString()!!,
                ProblemItem.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0,
                parcel.readString()
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<ArticleScreenData>(size)
    }
}
