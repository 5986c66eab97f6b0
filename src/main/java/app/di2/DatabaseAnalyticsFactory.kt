/*
 * Builds a StreakRepositoryImpl on each get(), giving it only the streak DAO taken from the
 * database, plus the analytics tracker.
 */
package app.di2

import com.weldalio.android.data.database.WeldaLioDatabase
import app.analytics.AnalyticsTracker
import app.repository2.StreakRepositoryImpl
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class DatabaseAnalyticsFactory(
    val databaseProvider: d_2<WeldaLioDatabase>,
    val gatewayProvider: d_2<AnalyticsTracker>
) : b_2<StreakRepositoryImpl> {
    override fun get(): StreakRepositoryImpl {
        // The database is fetched on every call, and streakDao() is read from whatever instance
        // the provider returns.
        val database = databaseProvider.get()
        val gateway = gatewayProvider.get()
        return StreakRepositoryImpl(
            database.streakDao(),
            gateway
        )
    }
}
