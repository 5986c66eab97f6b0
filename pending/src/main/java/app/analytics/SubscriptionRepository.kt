package app.analytics

import galteren.PurchaseListener
import app.billing.BillingFailureException
import app.billing.BillingItem
import app.billing.PurchaseInfo
import com.weldalio.android.core.purchase.ProductSubscriptionModel

interface SubscriptionRepository {
    /**
     * All three callback arguments are nullable, so each must be checked; queryProducts is the
     * only suspend member with a typed result.
     */
    fun launchPurchaseFlow(
        purchaseInfo: PurchaseInfo,
        callback: (ProductSubscriptionModel?, String?, BillingFailureException?) -> Unit
    )

    suspend fun getProducts2(): Any?
    suspend fun restorePurchases(): Any?
    suspend fun syncPurchases(): Any?
    suspend fun purchase(): Any?
    fun setListener(listener: PurchaseListener?)
    suspend fun queryProducts(): List<BillingItem>
}
