package app.knowledge

import app.billing.BillingFailureException
import com.weldalio.android.core.purchase.ProductSubscriptionModel

/**
 * The store's answer to the knowledge list's upgrade card. A bought product is sent on to the
 * backend through updatePurchase; a failure hides the progress and shows the server error.
 */
class PurchaseCallback(private val viewModel: KnowledgeViewModel) :
    (ProductSubscriptionModel?, String?, BillingFailureException?) -> Unit {

    override fun invoke(product: ProductSubscriptionModel?, purchaseToken: String?, error: BillingFailureException?) {
        viewModel.isLoading.postValue(false)
        if (product != null) {
            viewModel.updatePurchase(null, product.sku, purchaseToken)
        } else if (error != null) {
            viewModel.refreshEvent.postValue(Unit)
        }
    }
}
