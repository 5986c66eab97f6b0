package app.interactors

import app.repository.RemoteSyncService

/**
 * Hands on the quizzes that the repository reads.
 */
class QuizHolder(
    private val quizRepository: RemoteSyncService
) {
    fun getQuizzes() = quizRepository.getQuizItems()
}
