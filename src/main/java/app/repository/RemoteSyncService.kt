package app.repository

import com.weldalio.android.models.domain.QuizItem

/** The quizzes: read from the bundled content, each result saved. Implemented by QuizRepositoryImpl. */
interface RemoteSyncService {
    suspend fun syncRemote(quizId: String, quizScore: Int)
    fun getQuizItems(): List<QuizItem>
}
