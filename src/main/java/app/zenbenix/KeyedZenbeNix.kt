/*
 * Pairs a navigation key with ZenbeNixParams and makes the pair Parcelable so it can be carried in
 * a Bundle. writeToParcel writes the key and then the params, and Creator reads them back in that
 * same order. Android looks up the CREATOR field when unparcelling.
 */
package app.zenbenix

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ZenbeNixParams

class KeyedZenbeNix(
    override val key: String,
    val zenbeNixParams: ZenbeNixParams
) : Keyed {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(key)
        zenbeNixParams.writeToParcel(dest, i)
    }

    class Creator : Parcelable.Creator<KeyedZenbeNix> {
        override fun createFromParcel(parcel: Parcel): KeyedZenbeNix? {
            return KeyedZenbeNix(
                parcel.readString()!!,
                ZenbeNixParams.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(i: Int): Array<KeyedZenbeNix?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyedZenbeNix> = Creator()
    }
}
