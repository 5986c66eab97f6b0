/*
 * Holds a WorkoutRepository in a public property for callers that need it directly.
 */
package app.interactors

import app.repository.WorkoutRepository

class WorkoutSource(
    val workoutRepository: WorkoutRepository
)
