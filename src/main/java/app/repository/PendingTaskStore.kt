package app.repository

import com.weldalio.android.models.domain.LessonItem

/**
 * The first session's record (course id 39 or 40, the last completed day, the time it was saved)
 * and the day lessons of a first-session course.
 */
interface PendingTaskStore {
    suspend fun updatePendingTask(value: Int, index: Int)

    fun getPendingTask(): Triple<Int, Int, Long>

    fun setPendingTask(value: Triple<Int, Int, Long>)

    suspend fun removePendingTask(value: Int): List<LessonItem>
}
