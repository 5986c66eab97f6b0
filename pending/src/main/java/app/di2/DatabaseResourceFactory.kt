package app.di2

import com.weldalio.android.data.database.WeldaLioDatabase
import app.analytics.ResourceProvider
import app.repository2.TestContentRepository
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class DatabaseResourceFactory(
    val resourceProvider: d_2<ResourceProvider>,
    val databaseProvider: d_2<WeldaLioDatabase>
) : b_2 {
    override fun get(): Any {
        // Each call builds a new TestContentRepository, with resources first and then the
        // database.
        return TestContentRepository(
            resourceProvider.get(),
            databaseProvider.get()
        )
    }
}
