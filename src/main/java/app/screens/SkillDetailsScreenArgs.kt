package app.screens

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

/** The skill-details screen's data: the course whose skills it lists. */
class SkillDetailsScreenArgs(
    override val key: String,
    val courseId: Int
) : Keyed {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeInt(courseId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SkillDetailsScreenArgs> {
            override fun createFromParcel(parcel: Parcel) = SkillDetailsScreenArgs(parcel.readString()!!, parcel.readInt())
            override fun newArray(size: Int) = arrayOfNulls<SkillDetailsScreenArgs>(size)
        }
    }
}
