/*
 * Parcelable outcome of a purchase screen, a success flag under an id, which defaults to
 * "PurchaseResult" when only the flag is given.
 */
package app.paywall2

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Identifiable

class PurchaseResult(override val id: String, val success: Boolean) : Identifiable {

    constructor(success: Boolean) : this("PurchaseResult", success)

    /**
     * Reads fields in the same order writeToParcel writes them, the id string then the success
     * int; any nonzero int reads as true, and a null id throws.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readInt() != 0
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeInt(if (success) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PurchaseResult> {
            override fun createFromParcel(parcel: Parcel): PurchaseResult {
                return PurchaseResult(parcel)
            }

            override fun newArray(size: Int): Array<PurchaseResult?> {
                return arrayOfNulls(size)
            }
        }
    }
}
