/*
 * Builds a WhistleClickerRepository on every get() from a resource manager and a database. Each is
 * fetched from its provider in that order and passed in that same order.
 */
package app.di2

import app.analytics.ResourceProvider
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.WhistleClickerRepository
import com.weldalio.android.data.database.WeldaLioDatabase

class DatabaseResourceProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val databaseProvider: DependencyProvider<WeldaLioDatabase>) : DependencyFactory<WhistleClickerRepository> {
    override fun get(): WhistleClickerRepository {
        return WhistleClickerRepository(this.resourceManagerProvider.get(), this.databaseProvider.get())
    }
}
