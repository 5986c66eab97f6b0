package app.interactors

import app.repository.ObservableProvider

/**
 * Holds only a repository reference and exposes no members.
 */
class StoresHolder(
    private val storesRepository: ObservableProvider
)
