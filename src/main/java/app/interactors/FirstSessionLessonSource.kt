package app.interactors

import com.weldalio.android.models.domain.FirstSessionLessonItem

/**
 * Gives today's first-session day, or null when the course has no lesson for it.
 */
interface FirstSessionLessonSource {
    suspend fun execute(): FirstSessionLessonItem?
}
