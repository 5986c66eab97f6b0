/*
 * Resets the view model's lesson to not started: it recomputes the lesson index, saves NOT_STARTED
 * through the courses interactor, then sets the same status on the local lesson.
 */
package app.lessondetail

import com.weldalio.android.models.domain.CourseLessonStatus

internal class NotInProgressClickCoroutine(val viewModel: LessonDetailViewModel) {
    suspend fun run() {
        viewModel.updateLessonIndex()
        viewModel.coursesInteractor.updateLessonStatus(
            viewModel.lesson,
            viewModel.lessonIndex,
            viewModel.courseLessonCount,
            CourseLessonStatus.NOT_STARTED
        )
        viewModel.lesson.courseLessonStatus = CourseLessonStatus.NOT_STARTED
    }
}
