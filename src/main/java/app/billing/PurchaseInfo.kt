package app.billing

/** What a paywall asks to buy: the product id and the store that sells it. */
data class PurchaseInfo(val productId: String, val store: String) {
    val sku: String get() = productId
}
