package app.interactors

import app.repository.ChallengeRepository

class ChallengeInteractor(
    private val challengesRepository: ChallengeRepository,
) {
    /**
     * Returns the getChallengeLevelStatusById result for the given id unchanged.
     */
    suspend fun fetchChallengeById(challengeId: Int) =
        challengesRepository.getChallengeLevelStatusById(challengeId)
}
