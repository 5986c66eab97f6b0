/*
 * Wraps a StreakRepository as a public value and adds no behavior.
 */
package app.interactors

import app.repository.StreakRepository

class StreakRepositoryHolder2(
    val streakRepository: StreakRepository
)
