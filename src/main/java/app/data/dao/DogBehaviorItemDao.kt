/*
 * Room DAO for DogBehaviorItemEntity rows identified by text levelId and itemId. insertOrUpdate
 * runs findItem and then insert or a status-only update in a single transaction. getItemsForLevel,
 * unlike the other queries, is not suspend and runs on the caller's thread.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import entities.DogBehaviorItemEntity

@Dao
interface DogBehaviorItemDao {
    @Transaction
    suspend fun insertOrUpdate(item: DogBehaviorItemEntity) {
        val existingItem = findItem(item.levelId, item.itemId)
        if (existingItem == null) {
            insert(item)
        } else {
            // Arguments go status first to match update's own parameter order.
            update(item.status, item.levelId, item.itemId)
        }
    }
    @Insert
    suspend fun insert(item: DogBehaviorItemEntity)

    @Query("UPDATE DogBehaviorItemEntity SET status = :status WHERE levelId = :levelId AND itemId = :itemId")
    suspend fun update(status: Int, levelId: String, itemId: String)

    @Query("SELECT * FROM DogBehaviorItemEntity WHERE levelId = :levelId AND itemId = :itemId ORDER BY id DESC LIMIT 1")
    suspend fun findItem(levelId: String, itemId: String): DogBehaviorItemEntity?

    @Query("SELECT * FROM DogBehaviorItemEntity WHERE levelId = :levelId")
    fun getItemsForLevel(levelId: String): List<DogBehaviorItemEntity>
}
