/*
 * Builds a GamesRepositoryImpl on each get(), passing the resource manager and then the database,
 * each fetched from its provider in that order.
 */
package app.di2

import app.analytics.ResourceProvider
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.GamesRepositoryImpl
import com.weldalio.android.data.database.WeldaLioDatabase

class ResourceRepositoryProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val databaseProvider: DependencyProvider<WeldaLioDatabase>) : DependencyFactory<GamesRepositoryImpl> {
    override fun get(): GamesRepositoryImpl {
        return GamesRepositoryImpl(
            this.resourceManagerProvider.get(),
            this.databaseProvider.get()
        )
    }
}
