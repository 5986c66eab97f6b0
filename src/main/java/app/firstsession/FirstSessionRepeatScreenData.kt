/*
 * Parcelable screen data that carries a list of training lessons and an isRepeat flag. The key
 * defaults to the literal class name and isRepeat defaults to true.
 */
package app.firstsession

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.LessonItem

class FirstSessionRepeatScreenData : Keyed, Parcelable {
    override val key: String
    val trainingLessons: ArrayList<LessonItem>
    val isRepeat: Boolean

    public constructor(
        key: String = "FirstSessionRepeatScreenData",
        trainingLessons: ArrayList<LessonItem>,
        isRepeat: Boolean = true
    ) {
        this.key = key
        this.trainingLessons = trainingLessons
        this.isRepeat = isRepeat
    }

    /**
     * The layout is the key, the lesson count, each lesson in list order, then isRepeat as 1 or 0.
     * createFromParcel must read in exactly this order. For example, two lessons with isRepeat
     * false are written as string, 2, lesson, lesson, 0.
     */
    public override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeInt(trainingLessons.size)
        for (lesson in trainingLessons) {
            lesson.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isRepeat) 1 else 0)
    }

    public override fun describeContents(): Int {
        return 0
    }
    companion object CREATOR : Parcelable.Creator<FirstSessionRepeatScreenData> {
        override fun createFromParcel(parcel: Parcel): FirstSessionRepeatScreenData {
            // The !! holds for data written by writeToParcel, since it always writes the non-null
            // key first.
            val key = parcel.readString()!!
            val count = parcel.readInt()
            val lessons = ArrayList<LessonItem>(count)
            repeat(count) {
                lessons.add(LessonItem.CREATOR.createFromParcel(parcel))
            }
            val isRepeat = parcel.readInt() != 0
            return FirstSessionRepeatScreenData(key, lessons, isRepeat)
        }

        override fun newArray(size: Int): Array<FirstSessionRepeatScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
