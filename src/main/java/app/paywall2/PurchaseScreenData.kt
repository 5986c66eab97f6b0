/*
 * Parcelable arguments for the purchase screen: a key, the name of the screen it was opened from,
 * and a callback key. The secondary constructors fix the key to "PurchaseScreenData" and default
 * the callback key to an empty string, which also replaces a null. The parcel constructor and
 * writeToParcel must keep the same field order.
 */
package app.paywall2

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Keyed

class PurchaseScreenData(
    override val key: String,
    val from: String,
    val paywallCallbackKey: String
) : Keyed {

    constructor(from: String, paywallCallbackKey: String = "") : this(
        "PurchaseScreenData",
        from,
        paywallCallbackKey
    )

    /** The form that screens of other versions call: the trailing number carries no value. */
    constructor(from: String, paywallCallbackKey: String?, defaults: Int) : this(from, paywallCallbackKey ?: "")

    /** Other names that callers read the opening screen under. */
    val source: String get() = from
    val type: String get() = from

    /**
     * Reads key, from and then callback key, mirroring writeToParcel; a null string in any slot
     * throws at the non-null assertion.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(from)
        parcel.writeString(paywallCallbackKey)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseScreenData> {
            override fun createFromParcel(parcel: Parcel): PurchaseScreenData {
                return PurchaseScreenData(parcel)
            }

            override fun newArray(size: Int): Array<PurchaseScreenData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
