/*
 * Carries a course item and a source string to the course detail screen and lets Android rebuild
 * them from a Parcel. The parcel constructor reads the key, the course item and then the source in
 * the same order that writeToParcel writes them, so the two must change together. The companion
 * CREATOR lets the platform recreate instances.
 */
package app.course

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.CourseItem

class CourseDetailScreenData(
        override val key: String,
        val courseItem: CourseItem,
        val source: String
) : Keyed, Parcelable {
    /**
     * Every instance built this way shares the same fixed key.
     */
    constructor(courseItem: CourseItem, source: String) : this("CourseDetailScreenData", courseItem, source)

    /**
     * readString()!! throws if the parcel holds a null string in either slot.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString()!!,
            CourseItem.CREATOR.createFromParcel(parcel),
            parcel.readString()!!) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        courseItem.writeToParcel(parcel, flags)
        parcel.writeString(source)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CourseDetailScreenData> {
        override fun createFromParcel(parcel: Parcel): CourseDetailScreenData {
            return CourseDetailScreenData(parcel)
        }

        override fun newArray(size: Int): Array<CourseDetailScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
