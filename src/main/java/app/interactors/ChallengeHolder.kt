/*
 * Holds a ChallengeRepository in a public property so callers can use it directly.
 */
package app.interactors

import app.repository.ChallengeRepository

class ChallengeHolder(
    val repository: ChallengeRepository
)
