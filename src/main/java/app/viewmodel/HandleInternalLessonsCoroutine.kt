/*
 * Runs the internal lesson helper for one lesson under the "Training" label and posts the result
 * to lessonEvent; a null result posts nothing.
 */
package app.viewmodel

import com.weldalio.android.models.domain.LessonItem

class HandleInternalLessonsCoroutine(
    private val viewModel: CoursesViewModel,
    private val lessonItem: LessonItem,
    private val courseId: Int,
    private val lessonIndex: Int
) {
    suspend operator fun invoke() {
        viewModel.internalLessonHelper.handleInternalLesson(lessonItem, courseId, lessonIndex, "Training")?.let { 
            viewModel.lessonEvent.setValue(it) 
        }
    }
}
