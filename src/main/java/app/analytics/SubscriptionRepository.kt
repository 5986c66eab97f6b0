/*
 * Billing contract: it launches a purchase whose callback has three parts, loads products and
 * subscription models, restores and syncs purchases, and registers a purchase listener. Its
 * default members only forward: getProducts2 and products go to getProducts, and updateProducts
 * goes to syncPurchases.
 */
package app.analytics

import galteren.PurchaseListener
import app.billing.BillingFailureException
import app.billing.Product2
import app.billing.PurchaseInfo
import com.weldalio.android.core.purchase.ProductSubscriptionModel

interface SubscriptionRepository {
    /**
     * All three callback arguments are nullable, so each must be checked.
     */
    fun launchPurchaseFlow(
        purchaseInfo: PurchaseInfo,
        purchaseResultListener: (ProductSubscriptionModel?, String?, BillingFailureException?) -> Unit
    )

    suspend fun getProducts(): List<Product2>
    suspend fun getProducts2() = getProducts()
    suspend fun products() = getProducts()
    suspend fun restorePurchases(): Any?
    suspend fun syncPurchases(): Any?
    suspend fun updateProducts() = syncPurchases()
    /**
     * purchase launches nothing; it only returns the list from queryProducts.
     */
    suspend fun purchase() = queryProducts()
    fun setListener(listener: PurchaseListener?)
    suspend fun queryProducts(): List<ProductSubscriptionModel>
    suspend fun getActiveSubscription(): ProductSubscriptionModel
}
