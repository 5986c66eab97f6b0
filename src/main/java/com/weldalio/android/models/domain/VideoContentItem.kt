/*
 * Describes a video content item by its URL, preview image and playback flags, along with a
 * playback position and state that can be changed. Writing to a Parcel saves the current values of
 * these fields, so a restored item resumes from the last position and state that were set.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable

class VideoContentItem(
    override val id: String,
    override val type: ContentType,
    val videoUrl: String,
    val previewImage: String,
    val autoPlay: Boolean,
    val looped: Boolean,
    var lastPosition: Long,
    var videoState: VideoState
) : ContentItem(id, type), Parcelable {

    companion object CREATOR : Parcelable.Creator<VideoContentItem> {
        override fun createFromParcel(parcel: Parcel): VideoContentItem {
            return VideoContentItem(
                id = parcel.readString()!!,
                type = ContentType.valueOf(parcel.readString()!!),
                videoUrl = parcel.readString()!!,
                previewImage = parcel.readString()!!,
                autoPlay = parcel.readInt() != 0,
                looped = parcel.readInt() != 0,
                lastPosition = parcel.readLong(),
                videoState = VideoState.valueOf(parcel.readString()!!)
            )
        }

        override fun newArray(size: Int): Array<VideoContentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(type.name)
        parcel.writeString(videoUrl)
        parcel.writeString(previewImage)
        parcel.writeInt(if (autoPlay) 1 else 0)
        parcel.writeInt(if (looped) 1 else 0)
        // The position is saved as it is at the moment of writing, so later changes to this field
        // are not in the written data.
        parcel.writeLong(lastPosition)
        parcel.writeString(videoState.name)
    }
}
