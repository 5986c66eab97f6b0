/*
 * Models a product as five required strings taken from same-named JSON keys. It implements
 * Parcelable by hand, writing and reading the fields by position in declaration order.
 */
package com.weldalio.android.models.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as JsonKey

data class Product(
        @JsonKey("id") val id: String,
        @JsonKey("title") val title: String,
        @JsonKey("image") val image: String,
        @JsonKey("link") val link: String,
        @JsonKey("type") val type: String): Parcelable {
    companion object CREATOR : Parcelable.Creator<Product> {
        override fun createFromParcel(source: Parcel): Product {
            // Each read must follow the write order id, title, image, link, type. The !! makes a
            // null string at any position throw NullPointerException instead of building a
            // Product.
            return Product(
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!,
                    source.readString()!!
            )
        }

        override fun newArray(size: Int): Array<Product?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.id)
        dest.writeString(this.title)
        dest.writeString(this.image)
        dest.writeString(this.link)
        dest.writeString(this.type)
    }
}
