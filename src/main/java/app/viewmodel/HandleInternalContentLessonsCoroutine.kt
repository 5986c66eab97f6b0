/*
 * Passes the lesson to the helper with the "Training" label and navigates only when the helper
 * returns a non-null target.
 */
package app.viewmodel

import com.weldalio.android.models.domain.LessonItem

suspend fun CurrentCourseDetailsViewModel.HandleInternalContentLessonsCoroutine(
    lesson: LessonItem, params: Int, minOccurs: Int
) {
    internalLessonHelper.handleInternalLesson(lesson, params, minOccurs, "Training")?.let {
        navigationEvent.value =
            it
    }
}
