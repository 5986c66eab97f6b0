package app.postcard

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

/**
 * The postcard screen's argument: which postcard, and where it was opened from. A postcard that a
 * finished lesson hands on (source 5) shows as a popup; one opened from the today list (source 1)
 * is a plain screen.
 */
class PostcardParams(
    val postcardId: String,
    val source: Int,
    override val key: String = "PostcardParams"
) : Keyed {

    val isPopup: Boolean get() = source != 1

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(postcardId)
        dest.writeInt(source)
        dest.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<PostcardParams> {
        override fun createFromParcel(parcel: Parcel) =
            PostcardParams(parcel.readString()!!, parcel.readInt(), parcel.readString()!!)

        override fun newArray(size: Int): Array<PostcardParams?> = arrayOfNulls(size)
    }
}
