/*
 * Holds the course data title for a training course screen. It parcels key and then courseData,
 * and the nested creator reads them in the same order.
 */
package app.training

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

/** Screen data of a training course screen. */
class TrainingCourseScreenData(override val key: String, val courseData: String) : Keyed {
    /**
     * The one-argument constructor fixes the key to the same string that ScreenDataProvider uses
     * as the argument name.
     */
    constructor(courseData: String) : this("TrainingCourseScreenData", courseData)
    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(courseData)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrainingCourseScreenData> = TrainingCourseScreenDataCreator()
    }

    class TrainingCourseScreenDataCreator : Parcelable.Creator<TrainingCourseScreenData> {
        override fun createFromParcel(parcel: Parcel): TrainingCourseScreenData {
            return TrainingCourseScreenData(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<TrainingCourseScreenData?> = arrayOfNulls(size)
    }
}
