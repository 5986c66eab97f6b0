/*
 * Saves a challenge level's status by forwarding it to updateChallengeLevelStatus on
 * ChallengeRepository, with no state of its own.
 */
package app.interactors

import app.repository.ChallengeRepository
import com.weldalio.android.models.domain.ChallengeLevelStatus

class PaidChallengeLevelStatusUpdater(
    private val paidChallengesRepository: ChallengeRepository,
) {
    suspend fun saveChallengeLevelStatus(
        challengeLevelId: Int,
        challengeMomentStatus: ChallengeLevelStatus
    ) {
        // challengeLevelId goes in as levelId and challengeMomentStatus as status.
        paidChallengesRepository.updateChallengeLevelStatus(
            levelId = challengeLevelId,
            status = challengeMomentStatus,
        )
    }
}
