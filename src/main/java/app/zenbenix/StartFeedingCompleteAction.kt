/*
 * Marks the current lesson as completed, first through the courses interactor and then on the
 * in-memory lesson item, before running the completion callback.
 */
package app.zenbenix

import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ZenbeNixAnalyticsViewModel as StartFeedingViewModel

class StartFeedingCompleteAction(
  val viewModel: StartFeedingViewModel,
  val onComplete: () -> Unit,
) {
  suspend operator fun invoke() {
    val zenbeNixParams = viewModel.zenbeNixParams
    viewModel
      .coursesInteractor
      .updateLessonStatus(
        zenbeNixParams.lessonItem,
        zenbeNixParams.countOfCompletedLesson + 1,
        zenbeNixParams.countOfLesson,
        CourseLessonStatus.COMPLETED
      )
    // Set only after the interactor call returns, so if that call throws, the local status stays
    // unchanged.
    zenbeNixParams.lessonItem.courseLessonStatus = CourseLessonStatus.COMPLETED
    onComplete()
  }
}
