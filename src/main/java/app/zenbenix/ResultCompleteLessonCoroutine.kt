/*
 * Marks the current lesson as completed. It sends the new status to the courses interactor,
 * mirrors it on the in-memory lesson item and then logs an analytics event.
 */
package app.zenbenix

import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingResultViewModel as ResultViewModel

suspend fun completeLesson(viewModel: ResultViewModel) {
    val params = viewModel.zenbeNixParams
    viewModel.coursesInteractor.updateLessonStatus(
        courseLesson = params.lessonItem,
        courseId = params.countOfCompletedLesson + 1,
        courseTaskId = params.countOfLesson,
        status = CourseLessonStatus.COMPLETED
    )
    val lesson = params.lessonItem
    lesson.courseLessonStatus = CourseLessonStatus.COMPLETED
    viewModel.analyticsGateway.trackEvent(
        "click_lesson_complete",
        viewModel.buildAnalyticsParams()
    )
}
