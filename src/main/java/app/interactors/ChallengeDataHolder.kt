/*
 * Only wraps a ChallengeRepository, exposed as the public val repository.
 */
package app.interactors

import app.repository.ChallengeRepository

class ChallengeDataHolder(
    val repository: ChallengeRepository,
)
