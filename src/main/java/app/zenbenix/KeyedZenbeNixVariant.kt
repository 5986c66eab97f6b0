/*
 * Another Parcelable holder of a key and ZenbeNixParams, with the same write and read order as
 * KeyedZenbeNix. It is kept as its own class so that each argument has a distinct type.
 */
package app.zenbenix

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ZenbeNixParams

class KeyedZenbeNixVariant(
    override val key: String,
    val zenbeNixParams: ZenbeNixParams
) : Keyed {
    /**
     * Zero means the parcel carries no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(key)
        zenbeNixParams.writeToParcel(dest, i)
    }

    class Creator : Parcelable.Creator<KeyedZenbeNixVariant> {
        override fun createFromParcel(parcel: Parcel): KeyedZenbeNixVariant? {
            return KeyedZenbeNixVariant(
                parcel.readString()!!,
                ZenbeNixParams.CREATOR.createFromParcel(parcel)
            )
        }

        /**
         * Android uses this to size arrays of this type; every entry starts as null.
         */
        override fun newArray(i: Int): Array<KeyedZenbeNixVariant?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyedZenbeNixVariant> = Creator()
    }
}
