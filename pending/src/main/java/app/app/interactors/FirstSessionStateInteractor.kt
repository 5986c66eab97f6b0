package app.interactors

import app.repository.PendingTaskStore
import uo.s_2

class FirstSessionStateInteractor(
    private val firstSessionRepository: PendingTaskStore
) {
    /**
     * Stores the given state as the pending task, as is and without checks.
     */
    suspend fun saveFirstSessionState(firstSessionState: s_2) {
        firstSessionRepository.setPendingTask(firstSessionState)
    }
}
