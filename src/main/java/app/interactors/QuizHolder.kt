package app.interactors

import app.repository.RemoteSyncService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Hands on the quizzes that the repository reads, off the main thread: their saved results come from the database.
 */
class QuizHolder(
    private val quizRepository: RemoteSyncService
) {
    suspend fun getQuizzes() = withContext(Dispatchers.IO) { quizRepository.getQuizItems() }
}
