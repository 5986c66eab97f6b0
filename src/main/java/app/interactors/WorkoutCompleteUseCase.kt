package app.interactors

import app.repository.WorkoutRepository
import com.weldalio.android.models.domain.WorkoutCompleteItem

class WorkoutCompleteUseCase(
    private val workoutRepository: WorkoutRepository
) {

    /**
     * Not suspending; hands the item straight to the repository.
     */
    fun saveWorkoutComplete(item: WorkoutCompleteItem) {
        workoutRepository.saveWorkoutComplete(item)
    }

    // The name the plan popup's radio listener saves by
    fun save(item: WorkoutCompleteItem) = saveWorkoutComplete(item)
}
