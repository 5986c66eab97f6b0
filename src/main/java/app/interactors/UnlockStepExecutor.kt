package app.interactors

import com.weldalio.android.models.domain.FirstSessionLessonItem

/**
 * A single unlock step; execute may suspend, so it must be called from a coroutine. It gives
 * today's first-session day, or null when there is none.
 */
interface UnlockStepExecutor {
    suspend fun execute(): FirstSessionLessonItem?
}
