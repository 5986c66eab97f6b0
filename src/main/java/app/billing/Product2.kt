package app.billing

/**
 * A store product as the paywalls show it: price is the store's text, priceMicros its value in
 * millionths of the currency.
 */
data class Product2(
    val id: String,
    val type: ProductType,
    val title: String,
    @JvmField val price: String,
    val priceMicros: Long,
    val currencyCode: String,
    val description: String,
    val subscriptionPeriod: String,
    val freeTrialPeriod: String,
    val level: String,
) {
    val sku: String get() = id
    val productId: String get() = id
    val priceAmountMicros: Long get() = priceMicros

    enum class ProductType(val typeName: String) {
        NON_CONSUMABLE("inapp"),
        SUBSCRIPTION("subs"),
    }
}
