/*
 * A Parcelable item identified by its itemId. It is written to a Parcel as the id string followed
 * by enabled as an int, and its creator reads both back in that same order.
 */
package app.purchase

import android.os.Parcel
import android.os.Parcelable
import app.navigation.Identifiable

class PurchaseItem(
    val itemId: String,
    val enabled: Boolean
) : Identifiable {
    override val id: String get() = itemId

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(itemId)
        dest.writeInt(if (enabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PurchaseItem> = PurchaseItemCreator()
    }

    class PurchaseItemCreator : Parcelable.Creator<PurchaseItem> {
        override fun createFromParcel(source: Parcel) = PurchaseItem(
            itemId = source.readString()!!,
            enabled = source.readInt() != 0
        )

        override fun newArray(size: Int): Array<PurchaseItem?> = arrayOfNulls(size)
    }
}
