/*
 * Gson model for one store entry, where contentType sits beside optional text, products, URL,
 * title and image fields.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

class StoreItem {

    @SerializedName("id")
    val id: String = ""

    /**
     * Stays 0 when JSON omits the key, since the no-arg constructor runs these initializers.
     */
    @SerializedName("contentType")
    val contentType: Int = 0

    @SerializedName("text")
    val text: String? = null

    @SerializedName("textType")
    val textType: Int?= null

    @SerializedName("products")
    val products: List<Product>? = null

    @SerializedName("urlType")
    val urlType: String? = null

    @SerializedName("urlString")
    val urlString: String? = null

    @SerializedName("titleString")
    val titleString: String? = null

    @SerializedName("imageName")
    val imageName: String? = null

}
