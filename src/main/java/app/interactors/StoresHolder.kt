package app.interactors

import app.repository.ObservableProvider

/**
 * Holds the store list repository, which StoreListViewModel reads.
 */
class StoresHolder(
    val storesRepository: ObservableProvider
)
