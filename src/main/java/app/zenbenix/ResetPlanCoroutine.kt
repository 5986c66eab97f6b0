/*
 * Reverts a lesson to NOT_STARTED if it has progressed, then syncs the feeding schedule plan and
 * signals completion.
 */
package app.zenbenix

import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ZenbeNixAnalyticsViewModel

internal class ResetPlanCoroutine(
    private val viewModel: ZenbeNixAnalyticsViewModel,
    private val onComplete: () -> Unit
) {

    suspend fun resetPlan() {
        if (viewModel.zenbeNixParams.lessonItem.courseLessonStatus != CourseLessonStatus.NOT_STARTED) {
            viewModel.doWork {
                with(viewModel) {
                    with(zenbeNixParams) {
                        // Lowers the completed count by one, so 3 completed becomes 2, while
                        // keeping the total lesson count.
                        coursesInteractor
                            .updateLessonStatus(
                                lessonItem,
                                countOfCompletedLesson - 1,
                                countOfLesson,
                                CourseLessonStatus.NOT_STARTED
                            )
                    }
                    // Sets the status on the local lesson item as well, so a later call sees
                    // NOT_STARTED and skips the update.
                    zenbeNixParams.lessonItem.courseLessonStatus = CourseLessonStatus.NOT_STARTED
                }
            }
        }
        viewModel.feedingSchedulePlanInteractor.sync()
        onComplete()
    }
}
