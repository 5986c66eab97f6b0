/*
 * Suspends until resolverState.purchasesQueried emits true, skipping false values, and returns
 * true.
 */
package app.bridge

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class PurchasesQueryFunction(
    private val impl: PurchaseResolverNativeImpl,
) {
    suspend operator fun invoke() = impl.resolverState.purchasesQueried.filter { it }.first()
}
