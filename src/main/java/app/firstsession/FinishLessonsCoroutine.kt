/*
 * Ends a first-session training: it first hands every lesson that has an id to the lesson
 * interactor, then pops the training screen and may push a follow-up screen. The follow-up depends
 * on repeat mode and completion. The completion flags come from the lessonItem passed in, while
 * the lessons and the repeat flag come from the view model's screen data.
 */
package app.firstsession

import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.FirstSessionLessonItem
import com.weldalio.android.models.domain.LessonItem
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.navigation.OnboardingStep

class FinishLessonsCoroutine(
  val viewModel: FirstSessionTrainingViewModel,
  val lessonItem: FirstSessionLessonItem
) {
  suspend operator fun invoke() {
    val lessons: List<LessonItem> = viewModel.firstSessionTrainingScreenData.trainingLessons
    // Save every lesson that carries an id before leaving the screen
    for (item in lessons) {
      val lessonId = item.lessonId
      // Lessons without an id are skipped.
      if (lessonId != null) {
        viewModel.saveFirstSessionLessonInteractor.fetchFirstSessionLesson(item.courseId, lessonId.toInt())
      }
    }
    val isFinishLearning: Boolean = lessonItem.learningLessonItem.courseLessonStatus ==
        CourseLessonStatus.COMPLETED
    // all is true for an empty list, so having no training items counts as finished.
    val isFinishTrain: Boolean = lessonItem.trainingLessonItems.all { it.courseLessonStatus ==
        CourseLessonStatus.COMPLETED }
    val screen: TrainingScreenData = viewModel.firstSessionTrainingScreenData
    val pushScreenInteractor: ScreenAnimationNavigator = viewModel.pushScreenInteractor
    val popScreenInteractor: ScreenNavigator = viewModel.popScreenInteractor
    // Example: a repeat with learning unfinished pops and shows well done, and a repeat with
    // learning done shows day completed. A first run with learning and all training done shows day
    // completed, and a first run with anything unfinished only pops.
    if (screen.isRepeat && !isFinishLearning) {
      popScreenInteractor.openScreen()
      pushScreenInteractor.openScreenWithAnimation(OnboardingStep.FIRST_SESSION_WELL_DONE)
    } else if (screen.isRepeat && isFinishLearning) {
      popScreenInteractor.openScreen()
      pushScreenInteractor.openScreenWithAnimation(OnboardingStep.FIRST_SESSION_DAY_COMPLETED)
    } else if (!screen.isRepeat && isFinishLearning && isFinishTrain) {
      popScreenInteractor.openScreen()
      pushScreenInteractor.openScreenWithAnimation(OnboardingStep.FIRST_SESSION_DAY_COMPLETED)
    } else if (!screen.isRepeat && (!isFinishLearning || !isFinishTrain)) {
      popScreenInteractor.openScreen()
    } else {
      popScreenInteractor.openScreen()
    }
  }
}
