/*
 * Flattens a record with several optional strings, a list of ArticleString and an optional
 * DiscussionForum into a Parcel and rebuilds it. Scalars go first in declaration order, then an
 * article count followed by each article's own data, then a 0/1 flag that says whether forum data
 * follows. Reading is purely positional, so any field added to writeToParcel needs the matching
 * read at the same point in createFromParcel.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.weldalio.android.models.data.DiscussionForum

data class ProblemItem(
    val commentId: String?,
    val description: String,
    val header: String,
    val id: Int,
    val order: Int,
    val picture: String?,
    val pictureSpace: String?,
    val previewSpace: String?,
    val titleColor: String,
    val titleV2: String?,
    val articleList: ArrayList<ArticleString>,
    val discussionForum: DiscussionForum?,
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<ProblemItem> {
        override fun createFromParcel(parcel: Parcel): ProblemItem {
            // The nullable strings use a plain readString, while description, header and
            // titleColor are asserted non-null and throw if a null was stored.
            return ProblemItem(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()!!,
                parcel.readString(),
                // size-prefixed list of items without per-item markers
                parcel.readInt().let { size ->
                    ArrayList<ArticleString>(size).apply {
                        // Each ArticleString consumes exactly what its own writeToParcel wrote, so
                        // with a count of 2 the loop reads two items back to back and leaves the
                        // Parcel at the forum flag.
                        repeat(size) { add(ArticleString.CREATOR.createFromParcel(parcel)) }
                    }
                },
                if(parcel.readInt() == 0) null
                else DiscussionForum.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProblemItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest){
            writeString(commentId)
            writeString(description)
            writeString(header)
            writeInt(id)
            writeInt(order)
            writeString(picture)
            writeString(pictureSpace)
            writeString(previewSpace)
            writeString(titleColor)
            writeString(titleV2)
            // The count comes first so the reader knows how many articles to read before it
            // reaches the forum flag; an empty list writes just 0.
            writeInt(articleList.size)
            articleList.forEach { it.writeToParcel(dest, flags) }
            // The flag tells an absent forum (0, nothing follows) from a present one (1, its
            // fields follow).
            if(discussionForum == null) writeInt(0)
            else{
                writeInt(1)
                discussionForum.writeToParcel(dest,flags)
            }
        }
    }
}
