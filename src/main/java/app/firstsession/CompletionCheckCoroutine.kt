package app.firstsession

import app.navigation.OnboardingStep
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.FirstSessionLessonItem

/**
 * Saves the playtime lesson, then closes the screen and, when the learning lesson
 * and every training lesson are completed, opens the day-completed screen.
 */
class CompletionCheckCoroutine(
    val item: FirstSessionLessonItem,
    val viewModel: PlaytimeViewModel,
) {
    suspend operator fun invoke() {
        // Save the playtime lesson when it has a lesson id.
        item.playtimeLessonItem.let { playtimeItem ->
            playtimeItem.lessonId?.let {
                viewModel.saveFirstSessionLessonInteractor.fetchFirstSessionLesson(
                    playtimeItem.courseId,
                    it.toInt(),
                )
            }
        }

        val learningDone =
            item.learningLessonItem.courseLessonStatus == CourseLessonStatus.COMPLETED
        val trainingDone =
            item.trainingLessonItems.all {
                it.courseLessonStatus == CourseLessonStatus.COMPLETED
            }

        // The playtime screen is closed in both branches. The day-completed screen opens only when
        // everything is completed.
        if (learningDone && trainingDone) {
            // Pop first so that the day-completed screen replaces the playtime screen.
            viewModel.popScreenInteractor.openScreen()
            viewModel.pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.FIRST_SESSION_DAY_COMPLETED,
            )
        } else {
            viewModel.popScreenInteractor.openScreen()
        }
    }
}
