/*
 * Hands the whole Triple of two Ints and a Long to setPendingTask unchanged.
 */
package app.interactors

import app.repository.PendingTaskStore


class FirstSessionStateInteractor(
    private val firstSessionRepository: PendingTaskStore
) {
    suspend fun saveFirstSessionState(firstSessionState: Triple<Int, Int, Long>) {
        firstSessionRepository.setPendingTask(firstSessionState)
    }
}
