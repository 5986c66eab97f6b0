package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import entities.QuizEntity

/**
 * The quiz results: one row a quiz, by its id. Implemented by ProgressDaoImpl2.
 */
@Dao
interface QuizDao {
    /**
     * A quiz taken again only has its score rewritten.
     */
    @Transaction
    suspend fun insertQuiz(quiz: QuizEntity) {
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
