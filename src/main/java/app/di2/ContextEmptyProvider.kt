/*
 * Returns a new NoOpAnalyticsSink on every get(). contextOf is still called for the holder, but
 * its result is discarded.
 */
package app.di2

import app.bridge.NoOpAnalyticsSink
import dagger.internal.Factory as DependencyFactory

class ContextEmptyProvider(private val component: ContextProvider) : DependencyFactory<NoOpAnalyticsSink> {
    override fun get(): NoOpAnalyticsSink {
        ContextProvider.contextOf(this.component.holder)
        return NoOpAnalyticsSink()
    }
}
