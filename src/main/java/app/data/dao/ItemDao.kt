/*
 * Declares storage calls for ChallengeLevelEntity rows keyed by levelId, with an upsert that
 * inserts ids not yet found.
 */
package app.data.dao

import entities.ChallengeLevelEntity

interface ItemDao {

    fun getAll(): List<ChallengeLevelEntity>


    suspend fun insert(item: ChallengeLevelEntity)


    suspend fun findById(id: Int): ChallengeLevelEntity?


    suspend fun update(status: Int, id: Int)


    suspend fun updateFiltered(id: Int, status: Int)


    suspend fun insertOrUpdate(item: ChallengeLevelEntity) {
        val existing = findById(item.levelId)
        if (existing == null) {
            insert(item)
        } else {
            // update takes status before id; only the status changes for a level that is already
            // stored.
            update(item.status, item.levelId)
        }
    }
}
