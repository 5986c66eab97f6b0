package usecases

import app.interactors.FirstSessionLessonProvider
import com.weldalio.android.models.domain.FirstSession2LessonItem

/**
 * The first session's lesson of the day for the second-day screens: the provider's day, as its
 * learning lesson and the day's description.
 */
class LessonUseCase(private val lessons: FirstSessionLessonProvider) {
    suspend fun loadLesson(): FirstSession2LessonItem? =
        lessons.execute()?.let { FirstSession2LessonItem(it.learningLessonItem, it.dayDescription) }
}
