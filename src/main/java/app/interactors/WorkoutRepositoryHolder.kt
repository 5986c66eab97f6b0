/*
 * Only wraps a WorkoutRepository, exposed as the public val workoutRepository.
 */
package app.interactors

import app.repository.WorkoutRepository

class WorkoutRepositoryHolder(
    val workoutRepository: WorkoutRepository,
)
