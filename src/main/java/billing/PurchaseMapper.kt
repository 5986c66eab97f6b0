/*
 * Turns a billing Purchase and its ProductDetails into the app's ProductSubscriptionModel, taking
 * the access level from AccessLevelMapper.
 */
package billing

import app.billing2.isInApp
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.weldalio.android.core.purchase.ProductSubscriptionModel

class PurchaseMapper(
    private val accessLevelMapper: AccessLevelMapper,
) {

    /**
     * Only the PURCHASED state counts as active, so a pending purchase maps to inactive; a null
     * order id becomes an empty string.
     */
    fun toSubscriptionModel(
        purchase: Purchase,
        productDetails: ProductDetails
    ): ProductSubscriptionModel = ProductSubscriptionModel(
        sku = productDetails.productId,
        isActive = purchase.purchaseState == Purchase.PurchaseState.PURCHASED,
        productType = if (productDetails.isInApp()) {
            // Products for which isInApp returns true are non-consumable; all other products are
            // subscriptions.
            ProductSubscriptionModel.ProductType.NON_CONSUMABLE
        } else {
            ProductSubscriptionModel.ProductType.SUBSCRIPTION
        },
        vendorTransactionId = purchase.orderId.orEmpty(),
        accessLevel = accessLevelMapper.levelForProduct(productDetails.productId),
        willRenew = purchase.isAutoRenewing,
        activationTime = purchase.purchaseTime,
    )
}
