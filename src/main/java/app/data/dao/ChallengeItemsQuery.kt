package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import entities.ChallengeItemEntity

/**
 * Every stored challenge item, by itemId (ChallengeItemDao.getAllItems).
 */
class ChallengeItemsQuery : (SQLiteConnection) -> List<ChallengeItemEntity> {
    override fun invoke(connection: SQLiteConnection): List<ChallengeItemEntity> =
        connection.prepare("SELECT * FROM ChallengeItemEntity ORDER BY itemId ASC").use { statement ->
            val levelId = getColumnIndexOrThrow(statement, "levelId")
            val itemId = getColumnIndexOrThrow(statement, "itemId")
            val status = getColumnIndexOrThrow(statement, "status")
            val id = getColumnIndexOrThrow(statement, "id")
            val result = ArrayList<ChallengeItemEntity>()
            while (statement.step()) {
                result += ChallengeItemEntity(
                    statement.getLong(levelId).toInt(),
                    statement.getLong(itemId).toInt(),
                    statement.getLong(status).toInt()
                ).also { it.id = statement.getLong(id).toInt() }
            }
            result
        }
}
