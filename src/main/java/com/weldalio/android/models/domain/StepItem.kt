/*
 * Holds one message step: an id, the text, an optional image string, an optional
 * NarrativeResponse, an optional video item, and a flag for whether the message is the user's own.
 * writeToParcel puts an int marker (0 absent, 1 present) before each optional object. The Parcel
 * constructor reads those markers in the same order to decide whether to decode the nested object.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.weldalio.android.models.data.NarrativeResponse

data class StepItem(
    val id: Int,
    val message: String,
    val imageItem: String?,
    val response: NarrativeResponse?,
    val videoItem: VideoContentItem?,
    val isOwnMessage: Boolean
): Parcelable {

    /**
     * Field order must mirror writeToParcel exactly: id, message, imageItem, then the response
     * marker and body, the video marker and body, and the own-message int.
     */
    constructor(parcel: Parcel): this(
        parcel.readInt(),
        parcel.readString()!!,
        parcel.readString(),
        when (parcel.readInt()) {
            0 -> null
            else -> NarrativeResponse.CREATOR.createFromParcel(parcel)
        },
        when(parcel.readInt()) {
            0 -> null
            else -> VideoContentItem.CREATOR.createFromParcel(parcel)
        },
        when(parcel.readInt()) {
            0 -> false
            else -> true
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeInt(id)
            writeString(message)
            // writeString accepts null, so imageItem needs no marker, and readString gives it back
            // as null.
            writeString(imageItem)
            when(response) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    response.writeToParcel(dest, flags)
                }
            }
            when(videoItem) {
                null -> writeInt(0)
                else -> {
                    writeInt(1)
                    videoItem.writeToParcel(dest, flags)
                }
            }
            // The flag is stored as 1 or 0, and the reader maps any nonzero value to true.
            when(isOwnMessage) {
                false -> writeInt(0)
                else -> writeInt(1)
            }
        }
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StepItem>
                = object : Parcelable.Creator<StepItem> {
            override fun createFromParcel(parcel: Parcel): StepItem = StepItem(parcel)
            override fun newArray(size: Int): Array<StepItem?> = arrayOfNulls(size)
        }
    }
}
