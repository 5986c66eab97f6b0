/*
 * Undoes lesson completion on the result screen. If the lesson is marked completed, it sets it
 * back to not started, both through the courses interactor and on the in-memory lesson item. It
 * then syncs the feeding plan and calls onDone.
 */
package app.zenbenix

import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedingResultViewModel as ResultViewModel
import app.firstsession.FirstSessionLearningScreenProvider

suspend fun resetResult(
    viewModel: ResultViewModel,
    onDone: FirstSessionLearningScreenProvider
) {
    val feedingParams = viewModel.zenbeNixParams
    // For enum constants, === behaves like ==. A lesson in any other status skips the reset.
    if (feedingParams.lessonItem.courseLessonStatus === CourseLessonStatus.COMPLETED) {
        viewModel.doWork {
            val params2 = viewModel.zenbeNixParams
            // The completed count is lowered by one here, so 3 becomes 2.
            viewModel.coursesInteractor.updateLessonStatus(
                params2.lessonItem,
                params2.countOfCompletedLesson - 1,
                params2.countOfLesson,
                CourseLessonStatus.NOT_STARTED
            )
            val lessonItem = viewModel.zenbeNixParams.lessonItem
            lessonItem.courseLessonStatus = CourseLessonStatus.NOT_STARTED
        }
    }
    // The sync and onDone are reached whether or not the reset branch was taken.
    viewModel.feedingSchedulePlanInteractor.sync()
    onDone()
}
