/*
 * Gson model carrying a product id with its purchase token, keyed in snake_case.
 */
package com.weldalio.android.models.data

import com.google.gson.annotations.SerializedName

data class TokenInfo(
    @SerializedName("product_id")
    val productId: String,
    @SerializedName("purchase_token")
    val purchaseToken: String
)
