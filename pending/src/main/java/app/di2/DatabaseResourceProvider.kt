package app.di2

import app.analytics.ResourceProvider
import app.inject.DependencyFactory
import app.inject.DependencyProvider
import app.repository2.WhistleClickerRepository
import com.weldalio.android.data.database.WeldaLioDatabase

/**
 * Builds a new WhistleClickerRepository per get() from the resource provider and the database
 * provider.
 */
class DatabaseResourceProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val databaseProvider: DependencyProvider<WeldaLioDatabase>) : DependencyFactory<WhistleClickerRepository> {
    override fun get(): WhistleClickerRepository {
        return WhistleClickerRepository(this.resourceManagerProvider.get(), this.databaseProvider.get())
    }
}
