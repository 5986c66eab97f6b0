package app.billing

/** What a paywall asks to buy: the product id and the store that sells it. */
data class PurchaseInfo(val sku: String, val store: String)
