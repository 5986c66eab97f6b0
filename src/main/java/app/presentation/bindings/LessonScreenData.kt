/*
 * Carries a screen key and a lesson item as Parcelable navigation data. writeToParcel writes the
 * key first and then the item's own fields, and createFromParcel reads them back in that same
 * order.
 */
package app.presentation.bindings

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed as ParcelableScreenKey
import com.weldalio.android.models.domain.LessonItem

class LessonScreenData(
    override val key: String,
    val lessonItem: LessonItem
) : ParcelableScreenKey {

    override fun describeContents(): Int {
        // 0 means the parcel holds no special objects such as file descriptors.
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        lessonItem.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<LessonScreenData> {
        override fun createFromParcel(parcel: Parcel): LessonScreenData {
            return LessonScreenData(
                key = parcel.readString()!!,
                lessonItem = LessonItem.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<LessonScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
