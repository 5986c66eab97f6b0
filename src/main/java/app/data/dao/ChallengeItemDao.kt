/*
 * Room DAO for ChallengeItemEntity rows identified by the pair levelId and itemId. insertOrUpdate
 * runs findItem and then either insert or a status-only update inside one transaction, so the
 * lookup and the write happen together.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import entities.ChallengeItemEntity

@Dao
interface ChallengeItemDao {
    @Transaction
    suspend fun insertOrUpdate(item: ChallengeItemEntity) {
        val existingItem = findItem(item.levelId, item.itemId)
        if (existingItem == null) {
            insert(item)
        } else {
            // For an existing pair only status is written, and every row with that pair changes;
            // the other fields of item are ignored.
            update(item.levelId, item.itemId, item.status)
        }
    }

    @Insert
    suspend fun insert(item: ChallengeItemEntity)

    @Query("UPDATE ChallengeItemEntity SET status = :status WHERE levelId = :levelId AND itemId = :itemId")
    suspend fun update(levelId: Int, itemId: Int, status: Int)

    /**
     * ORDER BY id DESC LIMIT 1 returns the row with the highest id if the pair occurs more than
     * once.
     */
    @Query("SELECT * FROM ChallengeItemEntity WHERE levelId = :levelId AND itemId = :itemId ORDER BY id DESC LIMIT 1")
    suspend fun findItem(levelId: Int, itemId: Int): ChallengeItemEntity?

    @Query("SELECT * FROM ChallengeItemEntity ORDER BY itemId ASC")
    suspend fun getAllItems(): List<ChallengeItemEntity>
}
