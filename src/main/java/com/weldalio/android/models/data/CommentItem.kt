/*
 * Wraps one Comment so it can pass through a Parcel. Writing and reading both hand the whole
 * parcel to Comment's own code, so CommentItem adds no bytes and its parcel layout is exactly
 * Comment's.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonName

class CommentItem(
    @field:JsonName("comment")
    val comment: Comment
) : Parcelable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CommentItem) return false

        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        return comment.hashCode()
    }

    override fun toString(): String {
        return "CommentItem(comment=$comment)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Must stay the mirror of Comment.CREATOR.createFromParcel in Creator; any extra write
        // here would shift what that read sees.
        comment.writeToParcel(dest, flags)
    }

    class Creator : Parcelable.Creator<CommentItem> {
        override fun createFromParcel(parcel: Parcel): CommentItem {
            return CommentItem(
                comment = Comment.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<CommentItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CommentItem> = Creator()
    }
}
