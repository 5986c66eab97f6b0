/*
 * Models a comment with its likes, optional reply target, nested replies and image links, parsed
 * from JSON and passed through parcels. writeToParcel and the Parcel constructor mirror each other
 * field by field; replyto and replies use a 1 or 0 presence marker, while images rely on the
 * parcel's own null handling for string lists. Replies are themselves Comments, so a thread is
 * written and read recursively.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as SerializedKey

data class Comment(
    @SerializedKey("userId") val userId: String,
    @SerializedKey("username") val username: String,
    @SerializedKey("id") val id: String,
    @SerializedKey("timestamp") private val timestamp: Long,
    @SerializedKey("messageText") val messageText: String,
    @SerializedKey("targetId") val targetId: String,
    @SerializedKey("likes") var likes: Int,
    @SerializedKey("userLiked") var userLiked: Boolean,
    @SerializedKey("replyto") val replyto: Int?,
    @SerializedKey("replies") var replies: List<Comment>?,
    @SerializedKey("images") val images: List<String>?,
    val isWriteComment: Boolean,
) : Parcelable {
    // The reply thread sorts by the time a comment was written.
    val createdAt: Long get() = timestamp


    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readLong(),
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readInt(),
        parcel.readInt() != 0,
        parcel.readInt().takeIf { it != 0 }?.run { parcel.readInt() },
        parcel.readInt().takeIf { it != 0 }?.run {
            // Reads the count written by writeToParcel, then rebuilds each reply through CREATOR,
            // which recurses into its own replies; with two replies the parcel holds 1, 2, then
            // both comments in full.
            val count: Int = parcel.readInt()
            val arrayListmsRead = ArrayList<Comment>(count)
            for (index in 0 until count) {
                arrayListmsRead.add(Comment.CREATOR.createFromParcel(parcel))
            }
            arrayListmsRead
        },
        parcel.createStringArrayList(),
        parcel.readInt() != 0,
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(userId)
        parcel.writeString(username)
        parcel.writeString(id)
        parcel.writeLong(timestamp)
        parcel.writeString(messageText)
        parcel.writeString(targetId)
        parcel.writeInt(likes)
        parcel.writeInt(if (userLiked) 1 else 0)
        replyto?.run {
            parcel.writeInt(1)
            parcel.writeInt(this)
        } ?: parcel.writeInt(0)
        replies?.run {
            parcel.writeInt(1)
            parcel.writeInt(this.size)
            this.map { it.writeToParcel(parcel, flags) }
        } ?: parcel.writeInt(0)
        // writeStringList records a null list as a negative length, which createStringArrayList
        // reads back as null.
        parcel.writeStringList(images)
        parcel.writeInt(if (isWriteComment) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Comment> {
        override fun createFromParcel(parcel: Parcel): Comment {
            return Comment(parcel)
        }

        override fun newArray(size: Int): Array<Comment?> {
            return arrayOfNulls(size)
        }
    }
}
