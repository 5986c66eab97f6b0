package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as b_2

data class DiscussionForum(
    @b_2("id") var id: String,
    @b_2("questionText") private val questionText: String,
    @b_2("description") private val description: String,
    @b_2("forFreeUser") val forFreeUser: Boolean,
    @b_2("forPuppy") private var forPuppy: Boolean,
    @b_2("color") val color: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DiscussionForum> {
            // Fields are read in exactly the order writeToParcel writes them; each !! makes a null
            // string throw instead of building the object.
            override fun createFromParcel(source: Parcel) = DiscussionForum(
                source.readString()!!,
                source.readString()!!,
                source.readString()!!,
                source.readInt() != 0,
                source.readInt() != 0,
                source.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<DiscussionForum?>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeString(questionText)
        writeString(description)
        // Booleans are written as 1 for true and 0 for false; reading treats any nonzero value as
        // true.
        writeInt((if (forFreeUser) 1 else 0))
        writeInt((if (forPuppy) 1 else 0))
        writeString(color)
    }
}
