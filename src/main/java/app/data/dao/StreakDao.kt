/*
 * Room DAO for StreakEntity rows identified by a Long date. insertOrUpdate uses findStreak to
 * choose between inserting the entity and updating only isComplete, all in one transaction.
 * getAllStreaks returns rows in ascending date order.
 */
package app.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Transaction
import entities.StreakEntity

@Dao
interface StreakDao {
    @Transaction
    suspend fun insertOrUpdate(streak: StreakEntity) {
        val existingStreak = findStreak(streak.date)
        if (existingStreak == null) {
            insert(streak)
        } else {
            update(streak.date, streak.isComplete)
        }
    }

    /**
     * The lowercase table name still matches StreakEntity because SQLite table names are
     * case-insensitive; Room stores the Boolean as an integer.
     */
    @Query("update streakentity set isComplete = :isComplete where date = :date")
    suspend fun update(date: Long, isComplete: Boolean)

    @Insert
    suspend fun insert(streak: StreakEntity)

    @Query("SELECT * FROM StreakEntity ORDER BY date ASC")
    suspend fun getAllStreaks(): List<StreakEntity>

    @Query("SELECT * FROM StreakEntity WHERE date = :date ORDER BY id DESC LIMIT 1")
    suspend fun findStreak(date: Long): StreakEntity?
}
