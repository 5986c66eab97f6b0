/*
 * Content entry that pairs a title with an optional discussion forum and an optional lesson,
 * exposed as a ContentItem through id6 and type6. It passes through a Parcel as the id, the type's
 * enum name and the title. Each optional field then follows as a 0 or 1 presence flag and, when
 * present, its body.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.weldalio.android.models.data.DiscussionForum

class ForumLessonContentItem(
    val id6 : String,
    val type6 : ContentType,
    val title : String,
    val discussionForum: DiscussionForum?,
    val lessonItem: LessonItem?
) : ContentItem(id6, type6), Parcelable {
    /**
     * The getters return the constructor values, so id and type match what was passed to
     * ContentItem.
     */
    override val id: String get() {
        return id6
    }

    override val type: ContentType get() {
        return type6
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        ContentType.valueOf(parcel.readString()!!),
        parcel.readString()!!,
        if(parcel.readInt() == 0) null else DiscussionForum.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else LessonItem.CREATOR.createFromParcel(parcel)
    ) {

    }

    /**
     * The order here must match the Parcel constructor exactly, including the two presence flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id6)
        parcel.writeString(type6.name)
        parcel.writeString(title)
        if (discussionForum == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            discussionForum.writeToParcel(parcel, flags)
        }
        if (lessonItem == null) {
            parcel.writeInt(0)
        }
        else {
            parcel.writeInt(1)
            lessonItem.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ForumLessonContentItem> {
        override fun createFromParcel(parcel: Parcel): ForumLessonContentItem {
            return ForumLessonContentItem(parcel)
        }

        override fun newArray(size: Int): Array<ForumLessonContentItem?> {
            return arrayOfNulls(size)
        }
    }
}
