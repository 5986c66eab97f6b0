package app.di2

import app.analytics.ResourceProvider
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.ReferralRepositoryImpl

/**
 * Calls the concrete ServiceContextFactory on every get(), so each ReferralRepositoryImpl gets
 * whatever that provider returns at that moment.
 */
class ApiResourceProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val apiMapperProvider: ServiceContextFactory) : DependencyFactory<ReferralRepositoryImpl> {
    override fun get(): ReferralRepositoryImpl {
        return ReferralRepositoryImpl(this.resourceManagerProvider.get(), this.apiMapperProvider.get())
    }
}
