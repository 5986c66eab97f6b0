package app.paywall2

import app.billing.BillingFailureException
import app.billing.UserCanceledException
import com.weldalio.android.core.purchase.ProductSubscriptionModel

/**
 * Receives the store's answer to a paywall purchase. A bought product closes the paywall with the
 * result; a cancel keeps it open; any other failure raises closeEvent, whose observer shows the
 * billing-problem message.
 */
class PurchaseCallback(private val viewModel: BasePurchaseViewModel) :
    (ProductSubscriptionModel?, String?, BillingFailureException?) -> Unit {

    override fun invoke(product: ProductSubscriptionModel?, purchaseToken: String?, error: BillingFailureException?) {
        viewModel.booleanEvents.postValue(false)
        if (product != null) {
            viewModel.setGlobalResultInteractor.postResult(
                viewModel.purchaseScreenData.paywallCallbackKey,
                PurchaseResult(viewModel.preferenceManager.isDebug())
            )
            viewModel.popScreenInteractor.popScreen()
        } else if (error != null && error.cause !is UserCanceledException) {
            viewModel.closeEvent.postValue(Unit)
        }
    }
}
