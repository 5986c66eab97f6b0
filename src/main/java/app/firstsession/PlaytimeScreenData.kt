/*
 * Carries the playtime LessonItem to another screen under a key. It is Parcelable because it
 * writes the key string first and then the lesson's own parcel data.
 */
package app.firstsession

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.LessonItem

class PlaytimeScreenData(key: String, playtimeLesson: LessonItem) : Keyed {
    override val key = key
    val playtimeLesson = playtimeLesson

    constructor(item: LessonItem) : this("FirstSessionPlaytimeScreenData", item)

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        playtimeLesson.writeToParcel(dest, flags)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<PlaytimeScreenData> {
        /**
         * Reads fields in the same order that writeToParcel wrote them, key first and then lesson;
         * swapping the order would misread the parcel, and a null key throws.
         */
        override fun createFromParcel(parcel: Parcel): PlaytimeScreenData =
            PlaytimeScreenData(parcel.readString()!!, LessonItem.CREATOR.createFromParcel(parcel))

        override fun newArray(size: Int): Array<PlaytimeScreenData?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlaytimeScreenData> = Creator()
    }
}
