package app.data.dao

import androidx.room.util.getColumnIndexOrThrow
import androidx.sqlite.SQLiteConnection
import entities.DogBehaviorItemEntity

/**
 * The seen items (status 1) of one behaviour level (DogBehaviorItemDao.getItemsForLevel).
 */
class DogBehaviorItemsByLevelQuery(private val levelId: String) : (SQLiteConnection) -> List<DogBehaviorItemEntity> {
    override fun invoke(connection: SQLiteConnection): List<DogBehaviorItemEntity> =
        connection.prepare("SELECT * FROM DogBehaviorItemEntity WHERE levelId = ? AND status = 1").use { statement ->
            statement.bindText(1, levelId)
            val level = getColumnIndexOrThrow(statement, "levelId")
            val itemId = getColumnIndexOrThrow(statement, "itemId")
            val status = getColumnIndexOrThrow(statement, "status")
            val id = getColumnIndexOrThrow(statement, "id")
            val result = ArrayList<DogBehaviorItemEntity>()
            while (statement.step()) {
                result += DogBehaviorItemEntity(
                    statement.getText(level),
                    statement.getText(itemId),
                    statement.getLong(status).toInt()
                ).also { it.id = statement.getLong(id).toInt() }
            }
            result
        }
}
