/*
 * Parcelable screen payload pairing a key with a LessonItem; the single-argument constructor uses
 * the class name string as key, which is the argument key FirstSessionStepsArgsProvider reads.
 */
package app.firstsession

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.LessonItem

class FirstSessionStepsScreenData(
    override val key: String,
    val lessonItem: LessonItem
) : Keyed, Parcelable {

    constructor(lessonItem: LessonItem) : this(NAME, lessonItem)

    companion object {
        private const val NAME = "FirstSessionStepsScreenData"

        @JvmField
        val CREATOR: Parcelable.Creator<FirstSessionStepsScreenData> = FirstSessionStepsScreenDataCreator()
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The lesson item is written inline after the key, so createFromParcel must read the key first
     * and then let LessonItem.CREATOR consume the rest.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        lessonItem.writeToParcel(dest, flags)
    }

    class FirstSessionStepsScreenDataCreator : Parcelable.Creator<FirstSessionStepsScreenData> {
        override fun createFromParcel(p0: Parcel): FirstSessionStepsScreenData {
            return FirstSessionStepsScreenData(p0.readString()!!, LessonItem.CREATOR.createFromParcel(p0))
        }

        override fun newArray(p0: Int): Array<FirstSessionStepsScreenData?> {
            return arrayOfNulls(p0)
        }
    }
}
