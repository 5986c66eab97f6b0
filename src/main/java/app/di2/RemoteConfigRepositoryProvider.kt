/*
 * Builds an ExperimentsRepository on each get() from five inputs: preferences, remote config, its
 * mapper, the resource manager and the analytics tracker, each taken from its own provider.
 */
package app.di2

import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.config.RemoteConfig
import app.converter.RemoteConfigMapper
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import com.weldalio.android.data.repositories.ExperimentsRepositoryImpl as ExperimentsRepository

class RemoteConfigRepositoryProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val preferenceManagerProvider: DependencyProvider<UserPreferences>, private val remoteConfigProvider: DependencyProvider<RemoteConfig>, private val remoteConfigMapperProvider: DependencyProvider<RemoteConfigMapper>, private val analyticsGatewayProvider: DependencyProvider<AnalyticsTracker>) : DependencyFactory<ExperimentsRepository> {
    override fun get(): ExperimentsRepository {
        // The resource manager is fetched before the others, although it is passed fourth. The
        // remaining providers then run in argument order: preferences, remote config, mapper,
        // analytics. An exception in any one of them stops the providers after it.
        val resourceManager = this.resourceManagerProvider.get()
        return ExperimentsRepository(
            this.preferenceManagerProvider.get(),
            this.remoteConfigProvider.get(),
            this.remoteConfigMapperProvider.get(),
            resourceManager,
            this.analyticsGatewayProvider.get()
        )
    }
}
