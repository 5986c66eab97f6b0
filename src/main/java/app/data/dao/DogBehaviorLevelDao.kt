/*
 * Declares storage calls for behavior levels keyed by a String levelId, with an upsert that
 * inserts levels not yet found.
 */
package app.data.dao

import entities.DogBehaviorLevelEntity

interface DogBehaviorLevelDao {

    suspend fun insert(entity: DogBehaviorLevelEntity)

    suspend fun findByKey(key: String): DogBehaviorLevelEntity?

    suspend fun updateByKey(status: Int, key: String)

    suspend fun insertOrUpdate(item: DogBehaviorLevelEntity) {
        val existing = findByKey(item.levelId)
        if (existing == null) {
            insert(item)
        } else {
            // An existing level only gets the new status.
            updateByKey(item.status, item.levelId)
        }
    }
}
