/*
 * Supplies a new ChallengesRepositoryImpl on each get() from the resource and database providers,
 * with resources first, reading each provider once per call.
 */
package app.di2

import com.weldalio.android.data.database.WeldaLioDatabase
import app.analytics.ResourceProvider
import app.repository2.ChallengesRepositoryImpl
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class ResourceDatabaseHolderFactory(
    val resourceProvider: d_2<ResourceProvider>,
    val databaseProvider: d_2<WeldaLioDatabase>
) : b_2<ChallengesRepositoryImpl> {
    override fun get(): ChallengesRepositoryImpl {
        return ChallengesRepositoryImpl(
            resourceProvider.get(),
            databaseProvider.get()
        )
    }
}
