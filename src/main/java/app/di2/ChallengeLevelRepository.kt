/*
 * Supplies a new AskTrainerFaqRepositoryImpl on each get(), built from a ResourceErrorHandler and
 * a ResourceProvider.
 */
package app.di2

import app.analytics.ResourceProvider
import app.repository2.AskTrainerFaqRepositoryImpl
import app.resource.ResourceErrorHandler
import dagger.internal.Factory as b_2
import dagger.internal.Provider as d_2

class ChallengeLevelRepository(
    val resourceProvider: d_2<ResourceProvider>
) : b_2<AskTrainerFaqRepositoryImpl> {
    override fun get(): AskTrainerFaqRepositoryImpl {
        // The provider is read once, so the handler and the repository share this one instance
        // instead of getting two provider results.
        val resourceProviderInstance = resourceProvider.get()
        val errorHandler = ResourceErrorHandler(resourceProviderInstance)
        return AskTrainerFaqRepositoryImpl(errorHandler, resourceProviderInstance)
    }
}
