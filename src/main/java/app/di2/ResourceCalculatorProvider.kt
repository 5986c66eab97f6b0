/*
 * Creates a new HealthCareRepositoryImpl on each get() from the resource manager its provider
 * returns at that moment.
 */
package app.di2

import app.analytics.ResourceProvider
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.HealthCareRepositoryImpl

class ResourceCalculatorProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>) : DependencyFactory<HealthCareRepositoryImpl> {
    override fun get(): HealthCareRepositoryImpl {
        return HealthCareRepositoryImpl(this.resourceManagerProvider.get())
    }
}
