/*
 * Navigation arguments for the lesson detail screen, written to and read from a Parcel by hand.
 */
package app.lessondetail

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.LessonItem

class LessonDetailScreenData(
    override val key: String = "LessonDetailScreenData",
    val lessonItem: LessonItem,
    val courseId: Int,
    val topicId: Int,
    val isTopic: Boolean = false,
    val source: String,
    val progress: Int = -1,
    val extraInfo: String? = null,
) : Keyed {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match createFromParcel exactly: key, lesson, course id, topic id,
     * isTopic as 1 or 0, source, progress, extraInfo.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            lessonItem.writeToParcel(this, flags)
            writeInt(courseId)
            writeInt(topicId)
            writeInt(if (isTopic) 1 else 0)
            writeString(source)
            writeInt(progress)
            writeString(extraInfo)
        }
    }

    companion object CREATOR : Parcelable.Creator<LessonDetailScreenData> {
        override fun createFromParcel(parcel: Parcel): LessonDetailScreenData {
            with(parcel) {
                // key and source are read with !!, so a null in either throws, while extraInfo may
                // stay null; any non-zero int reads back as isTopic true.
                return LessonDetailScreenData(
                    readString()!!,
                    LessonItem.CREATOR.createFromParcel(this),
                    readInt(),
                    readInt(),
                    readInt() != 0,
                    readString()!!,
                    readInt(),
                    readString()
                )
            }
        }

        override fun newArray(size: Int): Array<LessonDetailScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
