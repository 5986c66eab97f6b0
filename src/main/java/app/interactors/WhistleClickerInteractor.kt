/*
 * Returns whatever the IndexedSuspendFetcher's fetchAt yields for the given number, as a
 * suspending call.
 */
package app.interactors

import app.repository.IndexedSuspendFetcher

class WhistleClickerInteractor(
    private val whistleClickerRepository: IndexedSuspendFetcher
) {

    suspend fun claimWhistleReward(number: Int) = whistleClickerRepository.fetchAt(number)
}
