package app.specialoffer

import app.billing.BillingFailureException
import app.billing.UserCanceledException
import com.weldalio.android.core.purchase.ProductSubscriptionModel

/**
 * Receives the store's answer to a special-offer purchase: a bought product is sent on with its
 * token; a cancel only ends the loading; any other failure raises purchaseFailedEvent.
 */
class PurchaseListener(private val viewModel: BaseSpecialOfferViewModel) :
    (ProductSubscriptionModel?, String?, BillingFailureException?) -> Unit {

    override fun invoke(product: ProductSubscriptionModel?, purchaseToken: String?, error: BillingFailureException?) {
        if (product != null) {
            viewModel.updatePurchase(viewModel.applicationResolver.getTitle(), product.sku, purchaseToken)
        } else if (error != null) {
            viewModel.booleanEvents.postValue(false)
            if (error.reason !is UserCanceledException) viewModel.purchaseFailedEvent.postValue(Unit)
        }
    }
}
