/*
 * Builds a TricksRepositoryImpl on every get() from a resource manager and a database. Each is
 * fetched from its provider in that order and passed in the same order.
 */
package app.di2

import app.analytics.ResourceProvider
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.TricksRepositoryImpl
import com.weldalio.android.data.database.WeldaLioDatabase

class ResourceDatabaseProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val databaseProvider: DependencyProvider<WeldaLioDatabase>) : DependencyFactory<TricksRepositoryImpl> {
    override fun get(): TricksRepositoryImpl {
        return TricksRepositoryImpl(this.resourceManagerProvider.get(), this.databaseProvider.get())
    }
}
