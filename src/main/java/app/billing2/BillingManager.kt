package app.billing2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.PendingPurchasesParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import app.onboarding4.PuppyParentBillingListener
import app.onboarding4.PuppyParentPurchaseListener
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Holds the Play Billing connection: loads the details of the app's products and the user's
 * purchases once connected, launches purchase flows and tells the listeners each outcome.
 */
class BillingManager(
    activity: Activity,
    private val inAppProductIds: List<String>,
    private val subscriptionIds: List<String>,
    listener: BillingErrorListener,
) {
    @JvmField var debugEnabled = false
    @JvmField val listeners = ArrayList<BillingErrorListener>()
    var hasError = false
    var acknowledgeEnabled = true
    var restoreInProgress = false
    val detailsQueried = MutableStateFlow(false)
    val purchasesQueried = MutableStateFlow(false)
    val purchasesUpdated = MutableSharedFlow<List<Purchase>>(extraBufferCapacity = 1)
    var productDetails: List<ProductDetails> = emptyList()
    var purchases: List<Purchase> = emptyList()
    private val mainHandler = Handler(Looper.getMainLooper())
    private val billingClient: BillingClient = BillingClient.newBuilder(activity)
        .setListener(PuppyParentPurchaseListener(this))
        .enablePendingPurchases(PendingPurchasesParams.newBuilder().enableOneTimeProducts().build())
        .build()

    init {
        listeners += listener
        billingClient.startConnection(PuppyParentBillingListener(this))
    }

    /** The product types whose details and purchases are queried, in this order. */
    fun inAppProducts(): ArrayList<Any> = arrayListOf(BillingClient.ProductType.INAPP, BillingClient.ProductType.SUBS)

    fun isSuccess(billingResult: BillingResult) = Companion.isSuccess(billingResult)

    fun getProductDetails(productId: String): ProductDetails? = productDetails.firstOrNull { it.productId == productId }

    fun queryProductDetails(queries: ArrayList<Any>, index: Int, results: ArrayList<ProductDetails>) {
        detailsQueried.value = false
        continueProductDetailsQuery(queries, index, results)
    }

    fun continueProductDetailsQuery(queries: ArrayList<Any>, index: Int, results: ArrayList<ProductDetails>) {
        if (index >= queries.size) {
            productDetails = results
            detailsQueried.value = true
            sendEvent(BillingEvent.QUERY_PRODUCT_DETAILS_COMPLETE)
            return
        }
        val type = queries[index] as String
        val ids = if (type == BillingClient.ProductType.INAPP) inAppProductIds else subscriptionIds
        val products = ids.distinct().map {
            QueryProductDetailsParams.Product.newBuilder().setProductId(it).setProductType(type).build()
        }
        val params = QueryProductDetailsParams.newBuilder().setProductList(products).build()
        billingClient.queryProductDetailsAsync(params, ProductDetailsCallback(this, results, queries, index))
    }

    /** Queries the purchases that the user owns again, as a restore does. */
    fun queryPurchases() {
        restoreInProgress = true
        queryPurchaseHistory(inAppProducts(), 0, ArrayList())
    }

    fun queryPurchaseHistory(queries: ArrayList<Any>, index: Int, results: ArrayList<Purchase>) {
        purchasesQueried.value = false
        continuePurchasesQuery(queries, index, results)
    }

    fun continuePurchasesQuery(queries: ArrayList<Any>, index: Int, results: ArrayList<Purchase>) {
        if (index >= queries.size) {
            purchases = results
            restoreInProgress = false
            purchasesQueried.value = true
            purchasesUpdated.tryEmit(results)
            sendEvent(BillingEvent.QUERY_OWNED_PURCHASES_COMPLETE)
            return
        }
        val params = QueryPurchasesParams.newBuilder().setProductType(queries[index] as String).build()
        billingClient.queryPurchasesAsync(params, PurchasesCallback(this, results, queries, index))
    }

    fun purchase(activity: Activity, productName: String) {
        val details = getProductDetails(productName)
        if (details == null) {
            sendEvent(BillingEvent.PURCHASE_FAILED, "Product $productName was not found", BillingClient.BillingResponseCode.ITEM_UNAVAILABLE)
            return
        }
        val productParams = BillingFlowParams.ProductDetailsParams.newBuilder().setProductDetails(details)
        details.subscriptionOfferDetails?.lastOrNull()?.let { productParams.setOfferToken(it.offerToken) }
        val params = BillingFlowParams.newBuilder().setProductDetailsParamsList(listOf(productParams.build())).build()
        val result = billingClient.launchBillingFlow(activity, params)
        if (!isSuccess(result)) {
            sendEvent(BillingEvent.PURCHASE_FAILED, result.debugMessage, result.responseCode)
        }
    }

    /** Adds a bought purchase to the owned ones. */
    fun handlePurchase(purchase: Purchase) {
        if (purchase.purchaseState != Purchase.PurchaseState.PURCHASED) return
        purchases = purchases.filter { it.purchaseToken != purchase.purchaseToken } + purchase
        purchasesUpdated.tryEmit(purchases)
    }

    fun acknowledgePurchases(purchases: List<Purchase>) {
        for (purchase in purchases) {
            if (purchase.purchaseState == Purchase.PurchaseState.PURCHASED && !purchase.isAcknowledged) {
                val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.purchaseToken).build()
                billingClient.acknowledgePurchase(params, AcknowledgeCallback(this))
            }
        }
    }

    fun onError(event: BillingEvent, message: String?, responseCode: Int?) = sendEvent(event, message, responseCode)

    /** Tells every listener of the event on the main thread. */
    fun sendEvent(event: BillingEvent, message: String? = null, responseCode: Int? = null) {
        mainHandler.post(ListenerNotificationTask(this, event, message, responseCode))
    }

    companion object {
        fun isSuccess(billingResult: BillingResult) =
            billingResult.responseCode == BillingClient.BillingResponseCode.OK
    }
}
