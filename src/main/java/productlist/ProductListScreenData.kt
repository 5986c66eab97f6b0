/*
 * Carries the product list screen's arguments as a Parcelable keyed object: the recommended
 * product type and whether a store item is added.
 */
package productlist

import android.os.Parcel
import android.os.Parcelable
import com.weldalio.android.models.domain.RecommendedProductType
import app.navigation.Keyed

class ProductListScreenData(
    override val key: String,
    val recommendedProductType: RecommendedProductType,
    val includeStoreItem: Boolean,
) : Parcelable, Keyed {

    /**
     * The class's simple name is used as the key, so every screen built with this constructor
     * shares one key.
     */
    constructor(type: RecommendedProductType, includeStoreItem: Boolean = false) : this(
        ProductListScreenData::class.java.simpleName, type, includeStoreItem
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(recommendedProductType.name)
        parcel.writeInt(if (includeStoreItem) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductListScreenData> {
        /**
         * Fields are read in the order writeToParcel writes them: key, type name, then the flag as
         * 1 or 0. valueOf finds the enum constant by the name that was written.
         */
        override fun createFromParcel(parcel: Parcel): ProductListScreenData {
            return ProductListScreenData(
                parcel.readString()!!,
                RecommendedProductType.valueOf(parcel.readString()!!),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<ProductListScreenData?> {
            return arrayOfNulls(size)
        }
    }
}
