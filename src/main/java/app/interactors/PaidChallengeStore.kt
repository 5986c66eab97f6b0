/*
 * Keeps a ChallengeRepository but declares no members that use it.
 */
package app.interactors

import app.repository.ChallengeRepository

class PaidChallengeStore(
    private val paidChallengesRepository: ChallengeRepository
)
