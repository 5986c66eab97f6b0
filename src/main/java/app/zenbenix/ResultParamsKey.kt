/*
 * Pairs a navigation key with ZenbeNixParams for the result screen and lets the pair travel
 * through a Parcel.
 */
package app.zenbenix

import android.os.Parcel
import android.os.Parcelable
import com.weldalio.android.models.domain.ZenbeNixParams
import app.navigation.Keyed

class ResultParamsKey(
    override val key: String,
    val params: ZenbeNixParams,
) : Keyed, Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Field order is the key, then the params. createFromParcel reads them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        params.writeToParcel(dest, flags)
    }

    companion object CREATOR : Parcelable.Creator<ResultParamsKey> {
        override fun createFromParcel(parcel: Parcel): ResultParamsKey =
            ResultParamsKey(
                key = parcel.readString()!!,
                params = ZenbeNixParams.CREATOR.createFromParcel(parcel)
            )

        /**
         * Returns a null-filled array of the requested size, as Parcelable.Creator requires.
         */
        override fun newArray(size: Int): Array<ResultParamsKey?> = arrayOfNulls(size)
    }
}
