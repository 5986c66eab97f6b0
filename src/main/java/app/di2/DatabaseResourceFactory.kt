/*
 * Supplies a new TestContentRepositoryImpl on each get(), built from the current ResourceProvider
 * and WeldaLioDatabase provider results, with resources first.
 */
package app.di2

import com.weldalio.android.data.database.WeldaLioDatabase
import app.analytics.ResourceProvider
import app.repository2.TestContentRepositoryImpl
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class DatabaseResourceFactory(
    val resourceProvider: d_2<ResourceProvider>,
    val databaseProvider: d_2<WeldaLioDatabase>
) : b_2<TestContentRepositoryImpl> {
    override fun get(): TestContentRepositoryImpl {
        return TestContentRepositoryImpl(
            resourceProvider.get(),
            databaseProvider.get()
        )
    }
}
