/*
 * fetchTricks always calls setEnabledState with true and returns its result.
 */
package app.interactors

import app.repository.SuspendToggler

class TricksInteractor(
    private val tricksRepository: SuspendToggler,
) {
    suspend fun fetchTricks() = tricksRepository.setEnabledState(true)
}
