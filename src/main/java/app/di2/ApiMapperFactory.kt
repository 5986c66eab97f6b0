/*
 * Builds a new AuthRepositoryImpl on each get() from one mapper, the resources, the user
 * preferences and the analytics tracker, each taken from its own provider. The same
 * ResourceProvider instance goes in twice: once wrapped in a fresh ResourceErrorHandler and once
 * directly.
 */
package app.di2

import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.mapper2.WeldaLioApiMapper
import app.repository2.AuthRepositoryImpl
import app.resource.ResourceErrorHandler
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class ApiMapperFactory(
    val apiMapperFactory: ServiceContextFactory,
    val resourceProvider: d_2<ResourceProvider>,
    val preferenceProvider: d_2<UserPreferences>,
    val gatewayProvider: d_2<AnalyticsTracker>
) : b_2<AuthRepositoryImpl> {
    override fun get(): AuthRepositoryImpl {
        // ServiceContextFactory builds an WeldaLioApiMapperImpl, so this cast holds. Each call
        // gets a fresh mapper.
        val apiMapper = apiMapperFactory.get() as WeldaLioApiMapper
        val resources = resourceProvider.get()
        val preferences = preferenceProvider.get()
        val gateway = gatewayProvider.get()
        // The error handler is created here instead of being injected, so each repository gets its
        // own handler over the shared resources.
        return AuthRepositoryImpl(
            apiMapper,
            ResourceErrorHandler(resources),
            preferences,
            resources,
            gateway
        )
    }
}
