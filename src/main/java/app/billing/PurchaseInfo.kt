package app.billing

/** What a paywall asks to buy: the product id and the store that sells it. */
data class PurchaseInfo(val productId: String, val store: String) {
    val sku: String get() = productId

    /**
     * The forms the paywalls of other versions call: the second value is the source they send with
     * the purchase; a missing or non-text one leaves the store the paywalls name elsewhere.
     */
    constructor(productId: String, payload: Any?) : this(productId, payload as? String ?: "Google play")
    constructor(productId: String, purchaseSource: String?, unused: Unit = Unit) : this(productId, purchaseSource as Any?)
}
