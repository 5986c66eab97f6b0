package webview

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

/** The web page screen's argument: the address it loads. */
class WebViewArgs(
    val url: String,
    override val key: String = "WebViewArgs"
) : Keyed {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(url)
        dest.writeString(key)
    }

    companion object CREATOR : Parcelable.Creator<WebViewArgs> {
        override fun createFromParcel(parcel: Parcel) = WebViewArgs(parcel.readString()!!, parcel.readString()!!)

        override fun newArray(size: Int): Array<WebViewArgs?> = arrayOfNulls(size)

        /** The arguments as the navigator hands them on, under the key of the value. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): WebViewArgs = bundle.getParcelable("WebViewArgs")!!
    }
}
