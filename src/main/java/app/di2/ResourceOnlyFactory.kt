package app.di2

import app.analytics.ResourceProvider
import app.repository2.StoresRepositoryImpl
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class ResourceOnlyFactory(
    val resourceProvider: d_2<ResourceProvider>
) : b_2<StoresRepositoryImpl> {
    /**
     * Each call builds a new StoresRepositoryImpl from the resource provider alone.
     */
    override fun get(): StoresRepositoryImpl {
        return StoresRepositoryImpl(
            resourceProvider.get()
        )
    }
}
