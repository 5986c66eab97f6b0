/*
 * Suspends until purchasesQueried emits true, so the result is always true.
 */
package app.bridge

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

suspend fun PurchaseResolverNativeImpl.awaitPurchasesQueried(): Boolean {
    return resolverState.purchasesQueried.filter { it }.first()
}
