package galteren

import com.weldalio.android.core.purchase.ProductSubscriptionModel

/** Told the user's subscriptions each time the store reports a change of purchases. */
fun interface PurchaseListener {
    fun onItemsLoaded(subscriptions: List<ProductSubscriptionModel>)
}
