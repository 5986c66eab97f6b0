/*
 * Collects purchasesUpdated while suspended. On each emission, and only after purchases have been
 * queried, it builds a subscription model for each purchase from its first product's details and
 * passes that list to the listener. Purchases with no products or unknown details are dropped, so
 * the list may be empty.
 */
package app.bridge

import android.util.Log
import galteren.PurchaseListener

suspend fun PurchaseResolverNativeImpl.listenForPurchaseUpdates(listener: PurchaseListener?) {
    resolverState.purchasesUpdated.collect {
        Log.d("NBC","PurchaseResolverNativeImpl purchases updated")
        if (resolverState.purchasesQueried.value) {
            if (resolverState.purchasesQueried.value) {
                listener?.onItemsLoaded(resolverState.purchases.mapNotNull { purchase ->
                    purchase.products.firstOrNull()?.let { productId ->
                        resolverState.getProductDetails(productId)?.let {
                            productMapper.toSubscriptionModel(
                                purchase,
                                it
                            )
                        }
                    }
                })

            }
        }
    }
}
