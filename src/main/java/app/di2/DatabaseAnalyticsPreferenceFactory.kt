/*
 * Supplies a new DogBehaviorRepositoryImpl on each get() from four providers: resources, database,
 * user preferences and analytics tracker. The resources go in only through a fresh
 * ResourceErrorHandler, and the repository receives the whole database rather than one DAO.
 */
package app.di2

import com.weldalio.android.data.database.WeldaLioDatabase
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.repository2.DogBehaviorRepositoryImpl
import app.resource.ResourceErrorHandler
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class DatabaseAnalyticsPreferenceFactory(
    val resourceProvider: d_2<ResourceProvider>,
    val databaseProvider: d_2<WeldaLioDatabase>,
    val preferenceProvider: d_2<UserPreferences>,
    val gatewayProvider: d_2<AnalyticsTracker>
) : b_2<DogBehaviorRepositoryImpl> {
    override fun get(): DogBehaviorRepositoryImpl {
        val resources = resourceProvider.get()
        val database = databaseProvider.get()
        val preferences = preferenceProvider.get()
        val gateway = gatewayProvider.get()
        // The constructor order differs from this class's own parameter order: handler, database,
        // tracker, then preferences.
        return DogBehaviorRepositoryImpl(
            ResourceErrorHandler(resources),
            database,
            gateway,
            preferences
        )
    }
}
