/*
 * Supplies a new DogBreedsRepositoryImpl on each get(), built from a ResourceErrorHandler and a
 * ResourceProvider.
 */
package app.di2

import app.analytics.ResourceProvider
import app.repository2.DogBreedsRepositoryImpl
import app.resource.ResourceErrorHandler
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class FirstSessionLessonSource(
    val resourceProvider: d_2<ResourceProvider>
) : b_2<DogBreedsRepositoryImpl> {
    override fun get(): DogBreedsRepositoryImpl {
        // The provider is read once, so the handler and the repository use the same
        // ResourceProvider instance.
        val resourceProviderInstance = resourceProvider.get()
        val errorHandler = ResourceErrorHandler(resourceProviderInstance)
        return DogBreedsRepositoryImpl(errorHandler, resourceProviderInstance)
    }
}
