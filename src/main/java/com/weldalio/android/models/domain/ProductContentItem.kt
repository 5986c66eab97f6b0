/*
 * A ContentItem holding a list of Product, parcelled as id, type name, a product count and then
 * each product's own data in sequence. The CREATOR reads the count and calls Product's CREATOR
 * that many times, so both sides must agree on this exact layout.
 */
package com.weldalio.android.models.domain

import android.os.Parcel
import android.os.Parcelable
import com.weldalio.android.models.data.Product

class ProductContentItem(
    override val id: String,
    override val type: ContentType,
    val productsList: List<Product>
): ContentItem(id,type), Parcelable {
    companion object CREATOR : Parcelable.Creator<ProductContentItem> {
        override fun createFromParcel(parcel: Parcel): ProductContentItem {
            return ProductContentItem(
                parcel.readString()!!,
                ContentType.valueOf(parcel.readString()!!),
                // size-prefixed list of items without per-item markers
                parcel.readInt().let { size ->
                    ArrayList<Product>(size).apply {
                        // With size 3, this calls Product.CREATOR three times, and each call reads
                        // where the previous product's data ended.
                        repeat(size) { add(Product.CREATOR.createFromParcel(parcel)) }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<ProductContentItem?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(type.name)
        // An empty list writes only 0, so the reader creates an empty ArrayList and reads no
        // products.
        dest.writeInt(productsList.size)
        productsList.forEach { it.writeToParcel(dest, flags) }
    }
}
