/*
 * Carries the navigation key and an optional lesson item for the current challenge screen, and
 * parcels them by hand. writeToParcel and ScreenDataCreator must use the same order: the key
 * string, then an int flag, then the lesson item only when the flag is 1.
 */
package app.presentation.actions

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.LessonItem

data class CurrentChallengeScreenData(
    override val key: String = KEY,
    val lessonItem: LessonItem? = null
) : Keyed, Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(key)
            // A flag marks whether a lesson item follows.
            lessonItem?.let {
                writeInt(1)
                // The item writes itself into the same parcel, directly after the flag.
                it.writeToParcel(this, flags)
            } ?: writeInt(0)
        }
    }

    companion object {
        private const val KEY = "CurrentChallengeScreenData"

        @JvmField
        val CREATOR: Parcelable.Creator<CurrentChallengeScreenData> = ScreenDataCreator()
    }

    class ScreenDataCreator : Parcelable.Creator<CurrentChallengeScreenData> {
        override fun createFromParcel(parcel: Parcel): CurrentChallengeScreenData {
            return parcel.run {
                CurrentChallengeScreenData(
                    readString()!!,
                    readInt().let {
                        // Any non-zero flag is read as "item present", which matches the 1 written
                        // for a non-null item.
                        if (it == 0) null
                        else LessonItem.CREATOR.createFromParcel(this)
                    }
                )
            }
        }

        override fun newArray(size: Int): Array<CurrentChallengeScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
