package s4

import app.analytics.SubscriptionRepository
import app.billing.Product2
import app.repository.UserIdProvider

/**
 * The paywalls of other versions' billing repository over the app's own ([billing], the hosting
 * activity's purchase resolver): the store's products and purchase flow are its, and the source they
 * send with a purchase is the store the app's own paywalls name.
 */
class StorePurchaseEvents(
    private val billing: SubscriptionRepository,
    private val userIds: UserIdProvider
) : PurchaseEvents, SubscriptionRepository by billing {
    override fun getSource(): String = "Google play"
    override fun getUserId(): String = userIds.getUserId()
    override suspend fun getSubscriptions(): List<Product2> =
        getProducts().filter { it.type == Product2.ProductType.SUBSCRIPTION }
    override suspend fun getOffers(): List<Product2> = getProducts()
    /** The billing layer picks the store's offer itself; the purchase carries the store, as above. */
    override fun getOfferId(): String = getSource()
    override fun create(): Map<String, Any> = mapOf("source" to getSource())
    /** The resolver drops a purchase's listener once the store answers: nothing is left to finish. */
    override fun finishFlow() {}
}
