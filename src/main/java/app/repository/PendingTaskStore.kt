package app.repository

interface PendingTaskStore {
    suspend fun updatePendingTask(value: Int, index: Int): Unit
    fun getPendingTask(): Triple<Int, Int, Long>
    fun setPendingTask(value: Triple<Int, Int, Long>): Unit
    suspend fun removePendingTask(value: Int): Any
}
