/*
 * Loads challenges by calling the SuspendRefresher's suspending refresh and returning its result
 * unchanged.
 */
package app.interactors

import app.repository.SuspendRefresher

class ChallengesUseCase(
    private val challengesRepository: SuspendRefresher
) {
    suspend fun loadChallenges() = challengesRepository.refresh()
}
