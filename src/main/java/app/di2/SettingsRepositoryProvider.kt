/*
 * Builds a FirstSessionRepository on each get() from a resource manager, a database and a
 * preference manager. The providers are evaluated in that argument order, and a failure in any one
 * means the later providers are not called.
 */
package app.di2

import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.FirstSessionRepository
import com.weldalio.android.data.database.WeldaLioDatabase

class SettingsRepositoryProvider(private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val databaseProvider: DependencyProvider<WeldaLioDatabase>, private val preferenceManagerProvider: DependencyProvider<UserPreferences>) : DependencyFactory<FirstSessionRepository> {
    override fun get(): FirstSessionRepository {
        return FirstSessionRepository(this.resourceManagerProvider.get(), this.databaseProvider.get(), this.preferenceManagerProvider.get())
    }
}
