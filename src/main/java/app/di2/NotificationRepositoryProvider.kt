/*
 * Assembles a PaidChallengesRepositoryImpl on each get() from four inputs: preferences, resources,
 * a resolver and two DAOs taken from one database instance. The four providers are called in
 * preference, resource, database, resolver order, and a failure in one stops the later ones from
 * being called.
 */
package app.di2

import app.analytics.PurchaseStore
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.repository2.PaidChallengesRepositoryImpl
import com.weldalio.android.data.database.WeldaLioDatabase

class NotificationRepositoryProvider(private val preferenceManagerProvider: DependencyProvider<UserPreferences>, private val resourceManagerProvider: DependencyProvider<ResourceProvider>, private val databaseProvider: DependencyProvider<WeldaLioDatabase>, private val notificationResolverProvider: DependencyProvider<PurchaseStore>) : DependencyFactory<PaidChallengesRepositoryImpl> {
    override fun get(): PaidChallengesRepositoryImpl {
        val preferenceManager = this.preferenceManagerProvider.get()
        val resourceManager = this.resourceManagerProvider.get()
        val database = databaseProvider.get()
        val notificationResolver = this.notificationResolverProvider.get()
        // Both DAOs come from the same database fetched above. The constructor below takes the
        // challengeItemDao() result before the itemDao() result, so keep that order when editing
        // the argument list.
        val levelDao = database.itemDao()
        val challengeDao = database.challengeItemDao()
        return PaidChallengesRepositoryImpl(
            notificationResolver,
            preferenceManager,
            resourceManager,
            challengeDao,
            levelDao
        )
    }
}
