/*
 * Only wraps a StreakRepository, exposed as the public val streakRepository.
 */
package app.interactors

import app.repository.StreakRepository

class StreakRepositoryHolder(
    val streakRepository: StreakRepository,
)
