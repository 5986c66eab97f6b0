/*
 * Saves a challenge item's status by forwarding it to updateChallengeItemStatus on
 * ChallengeRepository, keeping no state of its own.
 */
package app.interactors

import app.repository.ChallengeRepository
import com.weldalio.android.models.domain.ChallengeItemStatus

class PaidChallengeItemStatusUpdater(
    private val paidChallengesRepository: ChallengeRepository,
) {
    suspend fun saveChallengeItemStatus(
        challengeId: Int,
        challengeItemId: Int,
        challengeItemStatus: ChallengeItemStatus
    ) {
        // challengeId goes in as levelId, and named arguments keep the two Int ids from being
        // swapped.
        paidChallengesRepository.updateChallengeItemStatus(
            levelId = challengeId,
            itemId = challengeItemId,
            status = challengeItemStatus,
        )
    }
}
