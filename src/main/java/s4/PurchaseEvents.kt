package s4

/** What the paywalls read about the purchase in progress: its source, products and offers. */
interface PurchaseEvents {
    fun getSource(): String
    fun getPurchaseSource(): String = getSource()
    fun sourceName(): String = getSource()
    fun getUserId(): String?
    fun accountId(): String? = getUserId()
    fun getProducts(): List<Any>
    fun getSubscriptions(): List<Any>
    fun getOffers(): List<Any>
    fun getOfferId(): String
    fun create(): Map<String, Any>
    suspend fun load()
    suspend fun loadProducts() = load()
    fun finishFlow()
}
