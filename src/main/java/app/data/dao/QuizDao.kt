package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import entities.QuizEntity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The quiz results: one row a quiz, by its id. Implemented by ProgressDaoImpl2.
 */
@Dao
interface QuizDao {
    /**
     * A quiz taken again only has its score rewritten. The lookup blocks, so it runs off the main thread.
     */
    @Transaction
    suspend fun insertQuiz(quiz: QuizEntity): Unit = withContext(Dispatchers.IO) {
        if (findQuizByName(quiz.quizId) == null) {
            insertQuizzes(quiz)
        } else {
            updateQuizScore(quiz.quizId, quiz.quizScore)
        }
    }

    @Insert
    suspend fun insertQuizzes(quiz: QuizEntity)

    @Query("SELECT * FROM QuizEntity WHERE quizId = :quizName ORDER BY id DESC LIMIT 1")
    fun findQuizByName(quizName: String): QuizEntity?

    @Query("UPDATE QuizEntity SET quizScore = :score WHERE quizId = :id")
    suspend fun updateQuizScore(id: String, score: Int)
}
