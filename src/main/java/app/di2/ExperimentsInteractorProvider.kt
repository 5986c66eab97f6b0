/*
 * Builds a fresh ExperimentsInteractor on each get() around whatever HomeScreenRepository its
 * provider returns at that moment. HomeDependenciesProvider calls this class directly rather than
 * through a provider interface.
 */
package app.di2

import dagger.internal.Factory as DependencyFactory
import dagger.internal.Provider as DependencyProvider
import app.interactors.ExperimentsInteractor
import app.repository.HomeScreenRepository

class ExperimentsInteractorProvider(private val homeScreenRepositoryProvider: DependencyProvider<HomeScreenRepository>) : DependencyFactory<ExperimentsInteractor> {
    override fun get(): ExperimentsInteractor {
        return ExperimentsInteractor(homeScreenRepositoryProvider.get())
    }
}
