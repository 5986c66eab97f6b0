/*
 * Supplies a new bridge AttributionTracker on each get(), wrapping the AnalyticsSink that
 * resolverProvider yields.
 */
package app.di2

import app.bridge.AttributionTracker
import app.analytics.AnalyticsSink
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class PurchaseAttributionFactory(
    val resolverProvider: d_2<AnalyticsSink>
) : b_2<AttributionTracker> {
    override fun get(): AttributionTracker {
        return AttributionTracker(resolverProvider.get())
    }
}
