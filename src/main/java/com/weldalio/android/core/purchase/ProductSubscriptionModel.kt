package com.weldalio.android.core.purchase

import com.google.gson.annotations.SerializedName as b_2

/**
 * willRenew may be null, so handle null separately from false.
 */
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
    /**
     * Each annotation string equals its type value, so change both together.
     */
    enum class ProductType(val type: String) {
        @b_2("nonConsumable") NON_CONSUMABLE("nonConsumable"),
        @b_2("consumable") CONSUMABLE("consumable"),
        @b_2("subscription") SUBSCRIPTION("subscription");

        companion object
    }
}
