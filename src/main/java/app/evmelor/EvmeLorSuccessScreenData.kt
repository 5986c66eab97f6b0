package app.evmelor

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.data.Comment

/**
 * The challenge-post success screen's argument: the comment that was just posted. The post
 * screen puts it under "EvmeLorSuccessScreenData".
 */
class EvmeLorSuccessScreenData(
    override val key: String,
    val comment: Comment
) : Keyed {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeParcelable(comment, flags)
    }

    companion object CREATOR : Parcelable.Creator<EvmeLorSuccessScreenData> {
        override fun createFromParcel(parcel: Parcel) = EvmeLorSuccessScreenData(
            parcel.readString()!!,
            parcel.readParcelable(Comment::class.java.classLoader)!!
        )

        override fun newArray(size: Int): Array<EvmeLorSuccessScreenData?> = arrayOfNulls(size)

        /** Reads the argument from the success screen's bundle. */
        fun fromBundle(bundle: Bundle): EvmeLorSuccessScreenData =
            bundle.getParcelable<Parcelable>("EvmeLorSuccessScreenData") as EvmeLorSuccessScreenData
    }
}
