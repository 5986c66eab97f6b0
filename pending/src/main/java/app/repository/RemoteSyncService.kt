package app.repository

import com.weldalio.android.models.domain.QuizItem

interface RemoteSyncService {
    suspend fun syncRemote(quizId: String, quizScore: Int): Unit
    fun getQuizItems(): List<QuizItem>
}
