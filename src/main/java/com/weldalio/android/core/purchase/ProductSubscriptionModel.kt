/*
 * Immutable record of one purchased product's state and its kind. Its ProductType enum maps to and
 * from JSON strings through Gson.
 */
package com.weldalio.android.core.purchase

import com.google.gson.annotations.SerializedName

data class ProductSubscriptionModel(
    val sku: String,
    val isActive: Boolean,
    val productType: ProductType,
    val vendorTransactionId: String,
    val vendorOriginalTransactionId: String = "",
    val accessLevel: String,
    val willRenew: Boolean?,
    val activationTime: Long
) {
    enum class ProductType(val type: String) {
        @SerializedName("nonConsumable") NON_CONSUMABLE("nonConsumable"),
        @SerializedName("consumable") CONSUMABLE("consumable"),
        @SerializedName("subscription") SUBSCRIPTION("subscription");

        companion object
    }
}
