/*
 * Creates a new PuppyFaqRepository on every get() around the resource manager its provider
 * currently returns.
 */
package app.di2

import app.analytics.ResourceProvider
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.PuppyFaqRepository

class ResourceHelperProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>) : DependencyFactory<PuppyFaqRepository> {
    override fun get(): PuppyFaqRepository {
        return PuppyFaqRepository(this.resourceManagerProvider.get())
    }
}
