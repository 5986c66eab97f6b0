package s4

import app.analytics.SubscriptionRepository
import app.billing.Product2

/**
 * The billing repository of the paywalls of other versions: the store's products and purchase flow,
 * and what they read about the purchase in progress (its source and offer).
 */
interface PurchaseEvents : SubscriptionRepository {
    fun getSource(): String
    fun getPurchaseSource(): String = getSource()
    fun sourceName(): String = getSource()
    fun getPurchaseContext(): String = getSource()
    fun getUserId(): String?
    fun accountId(): String? = getUserId()
    suspend fun getSubscriptions(): List<Product2>
    suspend fun getOffers(): List<Product2>
    fun getOfferId(): String
    fun create(): Map<String, Any>
    suspend fun load(): List<Product2> = getProducts()
    suspend fun loadProducts() = load()
    fun finishFlow()
}
