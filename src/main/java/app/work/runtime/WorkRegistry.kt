/*
 * Keeps work records in insertion order, one per generational id, so getOrCreate returns the same
 * record for a repeated id.
 */
package app.work.runtime

import androidx.work.impl.model.WorkGenerationalId as WorkSpecId

internal class WorkRegistry {
    internal val workSpecs = LinkedHashMap<WorkSpecId, WorkRecord>()

    /**
     * Matches every generation of one spec id. Keys are gathered first because removing entries
     * inside the loop would throw ConcurrentModificationException.
     */
    fun removeByWorkSpecId(workSpecId: String): List<WorkRecord> {
        val toRemove = LinkedHashMap<WorkSpecId, WorkRecord>()
        for ((key, value) in workSpecs) {
            if (key.workSpecId == workSpecId) toRemove[key] = value
        }
        for (key in toRemove.keys) {
            workSpecs.remove(key)
        }
        return toRemove.values.toList()
    }

    fun remove(id: WorkSpecId): WorkRecord? = workSpecs.remove(id)

    fun getOrCreate(id: WorkSpecId): WorkRecord =
        workSpecs.getOrPut(id) { WorkRecord(id) }
}
