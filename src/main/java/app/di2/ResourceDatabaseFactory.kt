package app.di2

import com.weldalio.android.data.database.WeldaLioDatabase
import app.analytics.ResourceProvider
import app.repository2.SkillsRepositoryImpl
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class ResourceDatabaseFactory(
    val resourceProvider: d_2<ResourceProvider>,
    val databaseProvider: d_2<WeldaLioDatabase>
) : b_2<SkillsRepositoryImpl> {
    /**
     * Each call builds a new SkillsRepositoryImpl from the resource and database providers, in
     * that order.
     */
    override fun get(): SkillsRepositoryImpl {
        return SkillsRepositoryImpl(
            resourceProvider.get(),
            databaseProvider.get()
        )
    }
}
