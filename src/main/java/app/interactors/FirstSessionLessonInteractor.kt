/*
 * Passes a course id, then a lesson id, to updatePendingTask of PendingTaskStore.
 */
package app.interactors

import app.repository.PendingTaskStore

class FirstSessionLessonInteractor(
    private val firstSessionRepository: PendingTaskStore
) {
    suspend fun fetchFirstSessionLesson(courseId: Int, lessonId: Int) {
        firstSessionRepository.updatePendingTask(courseId, lessonId)
    }
}
