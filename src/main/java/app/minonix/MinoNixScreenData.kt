package app.minonix

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class MinoNixScreenData(
    override val key: String,
    val from: String,
) : Keyed {

    constructor(from: String) : this(
        key = EXTRA_KEY,
        from = from,
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(from)
    }

    class ScreenDataCreator : Parcelable.Creator<MinoNixScreenData> {
        override fun createFromParcel(parcel: Parcel): MinoNixScreenData {
            return MinoNixScreenData(
                parcel.readString()!!,
                parcel.readString()!!,
            )
        }

        override fun newArray(size: Int): Array<MinoNixScreenData?> =
            arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MinoNixScreenData> = ScreenDataCreator()

        private const val EXTRA_KEY = "MinoNixScreenData"
    }
}
