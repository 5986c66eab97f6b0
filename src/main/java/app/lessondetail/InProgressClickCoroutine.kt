/*
 * Marks the view model's lesson as in progress: it recomputes the lesson index, saves IN_PROGRESS
 * through the courses interactor, then sets the same status on the local lesson.
 */
package app.lessondetail

import com.weldalio.android.models.domain.CourseLessonStatus

internal class InProgressClickCoroutine(val viewModel: LessonDetailViewModel) {
    suspend fun run() {
        viewModel.updateLessonIndex()
        viewModel.coursesInteractor.updateLessonStatus(
            viewModel.lesson,
            viewModel.lessonIndex,
            viewModel.courseLessonCount,
            CourseLessonStatus.IN_PROGRESS
        )
        viewModel.lesson.courseLessonStatus = CourseLessonStatus.IN_PROGRESS
    }
}
