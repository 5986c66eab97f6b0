package app.interactors

import app.repository.ChallengeRepository

class ChallengeInteractor(
    private val challengesRepository: ChallengeRepository,
) {
    /**
     * Returns the loadChallengeStatus result for the given id unchanged.
     */
    suspend fun fetchChallengeById(challengeId: Int) =
        challengesRepository.loadChallengeStatus(challengeId)
}
