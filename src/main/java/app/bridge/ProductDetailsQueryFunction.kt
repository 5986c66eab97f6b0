/*
 * Suspends until resolverState.detailsQueried emits true, then returns that true; false values are
 * skipped.
 */
package app.bridge

import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first

class ProductDetailsQueryFunction(
    private val impl: PurchaseResolverNativeImpl,
) {
    suspend operator fun invoke() = impl.resolverState.detailsQueried.filter { it }.first()
}
