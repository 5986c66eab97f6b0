package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import entities.StreakEntity

/**
 * Every stored streak day, oldest first (StreakDao.getAllStreaks).
 */
class StreaksQuery : (SQLiteConnection) -> List<StreakEntity> {
    override fun invoke(connection: SQLiteConnection): List<StreakEntity> =
        connection.prepare("SELECT * FROM StreakEntity ORDER BY date ASC").use { statement ->
            val date = getColumnIndexOrThrow(statement, "date")
            val isComplete = getColumnIndexOrThrow(statement, "isComplete")
            val id = getColumnIndexOrThrow(statement, "id")
            val result = ArrayList<StreakEntity>()
            while (statement.step()) {
                result += StreakEntity(statement.getLong(date), statement.getLong(isComplete) != 0L)
                    .also { it.id = statement.getLong(id).toInt() }
            }
            result
        }
}
