/*
 * Has the same shape and parcel layout as KeyedZenbeNix but is a separate type, so a Bundle entry
 * unparcels to this class and not to that one.
 */
package app.zenbenix

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed
import com.weldalio.android.models.domain.ZenbeNixParams

class KeyedZenbeNixCopy(
    override val key: String,
    val zenbeNixParams: ZenbeNixParams
) : Keyed {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcel layout is key string, then params, matching KeyedZenbeNix; createFromParcel
     * reads in this order.
     */
    override fun writeToParcel(dest: Parcel, i: Int) {
        dest.writeString(key)
        zenbeNixParams.writeToParcel(dest, i)
    }

    class Creator : Parcelable.Creator<KeyedZenbeNixCopy> {
        /**
         * The !! throws when the key is null. The params are read from the parcel position just
         * after the string, so any change to the write order breaks reading.
         */
        override fun createFromParcel(parcel: Parcel): KeyedZenbeNixCopy? {
            return KeyedZenbeNixCopy(
                parcel.readString()!!,
                ZenbeNixParams.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(i: Int): Array<KeyedZenbeNixCopy?> {
            return arrayOfNulls(i)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KeyedZenbeNixCopy> = Creator()
    }
}
