package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import entities.QuizEntity

/**
 * The stored result of one quiz, or null (QuizDao.findQuizByName).
 */
class QuizByIdQuery(private val quizId: String) : (SQLiteConnection) -> QuizEntity? {
    override fun invoke(connection: SQLiteConnection): QuizEntity? =
        connection.prepare("SELECT * FROM QuizEntity WHERE quizId = ?").use { statement ->
            statement.bindText(1, quizId)
            if (!statement.step()) return@use null
            QuizEntity(
                statement.getText(getColumnIndexOrThrow(statement, "quizId")),
                statement.getLong(getColumnIndexOrThrow(statement, "quizScore")).toInt(),
                statement.getLong(getColumnIndexOrThrow(statement, "quizStatus")).toInt()
            ).also { it.id = statement.getLong(getColumnIndexOrThrow(statement, "id")).toInt() }
        }
}
