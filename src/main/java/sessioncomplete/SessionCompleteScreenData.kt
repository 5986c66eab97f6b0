/*
 * Navigation key for the session-complete screen that carries a course id and is made parcelable
 * by hand. writeToParcel writes the key and then courseId, and ScreenDataCreator reads them back
 * in the same order through the CREATOR field that Parcelable expects.
 */
package sessioncomplete

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class SessionCompleteScreenData(
    override val key: String = "SessionCompleteScreenData",
    val courseId: Int = -1
): Keyed {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.run {
            writeString(key)
            writeInt(courseId)
        }
    }

    class ScreenDataCreator : Parcelable.Creator<SessionCompleteScreenData> {
        override fun createFromParcel(source: Parcel): SessionCompleteScreenData {
            // The reads must mirror the write order; changing one side without the other scrambles
            // the fields.
            return SessionCompleteScreenData(source.readString()!!, source.readInt())
        }

        override fun newArray(size: Int): Array<out SessionCompleteScreenData?> {
            return arrayOfNulls(size)
        }

    }

    companion object {
        @JvmField
        val CREATOR = ScreenDataCreator()
    }
}
