// Stand-in for Google Play Billing (com.android.billingclient:billing 8), which no registry here serves.
// It holds only the members that the app calls. It connects, knows no products and owns no
// purchases: every query answers empty and every purchase flow ends unpaid (ITEM_UNAVAILABLE).
package com.android.billingclient.api

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper

abstract class BillingClient {

    object ProductType {
        const val INAPP = "inapp"
        const val SUBS = "subs"
    }

    object BillingResponseCode {
        const val SERVICE_DISCONNECTED = -1
        const val OK = 0
        const val USER_CANCELED = 1
        const val SERVICE_UNAVAILABLE = 2
        const val BILLING_UNAVAILABLE = 3
        const val ITEM_UNAVAILABLE = 4
        const val DEVELOPER_ERROR = 5
        const val ERROR = 6
        const val ITEM_ALREADY_OWNED = 7
    }

    abstract val isReady: Boolean
    abstract fun startConnection(listener: BillingClientStateListener)
    abstract fun endConnection()
    abstract fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener)
    abstract fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener)
    abstract fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult
    abstract fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener)

    class Builder internal constructor(private val context: Context) {
        private var listener: PurchasesUpdatedListener? = null
        fun setListener(listener: PurchasesUpdatedListener) = apply { this.listener = listener }
        fun enablePendingPurchases(params: PendingPurchasesParams) = this
        fun build(): BillingClient =
            UnpaidBillingClient(requireNotNull(listener) { "Please provide a valid listener for purchases updates." })
    }

    companion object {
        @JvmStatic
        fun newBuilder(context: Context) = Builder(context)
    }
}

/** The one client: its store has no products for this app and no purchases for this user. */
internal class UnpaidBillingClient(private val purchasesListener: PurchasesUpdatedListener) : BillingClient() {
    private val main = Handler(Looper.getMainLooper())
    private var connected = false

    override val isReady: Boolean get() = connected

    override fun startConnection(listener: BillingClientStateListener) {
        main.post {
            connected = true
            listener.onBillingSetupFinished(BillingResult(BillingResponseCode.OK, ""))
        }
    }

    override fun endConnection() {
        connected = false
    }

    private fun notReady() = BillingResult(BillingResponseCode.SERVICE_DISCONNECTED, "Billing client is not ready")

    override fun queryProductDetailsAsync(params: QueryProductDetailsParams, listener: ProductDetailsResponseListener) {
        main.post {
            if (!connected) listener.onProductDetailsResponse(notReady(), QueryProductDetailsResult(emptyList()))
            // No product id is known to this store: all of them come back as unfetched.
            else listener.onProductDetailsResponse(BillingResult(BillingResponseCode.OK, ""), QueryProductDetailsResult(emptyList()))
        }
    }

    override fun queryPurchasesAsync(params: QueryPurchasesParams, listener: PurchasesResponseListener) {
        main.post {
            val result = if (connected) BillingResult(BillingResponseCode.OK, "") else notReady()
            listener.onQueryPurchasesResponse(result, mutableListOf())
        }
    }

    override fun launchBillingFlow(activity: Activity, params: BillingFlowParams): BillingResult {
        if (!connected) return notReady()
        main.post {
            purchasesListener.onPurchasesUpdated(
                BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "The item you requested is not available for purchase."),
                null
            )
        }
        return BillingResult(BillingResponseCode.OK, "")
    }

    override fun acknowledgePurchase(params: AcknowledgePurchaseParams, listener: AcknowledgePurchaseResponseListener) {
        main.post {
            listener.onAcknowledgePurchaseResponse(
                BillingResult(BillingResponseCode.ITEM_UNAVAILABLE, "No purchase with this token is owned.")
            )
        }
    }
}
