/*
 * Routes a tapped course category name to a screen by comparing it with localized strings. The
 * names the caller passes must therefore match those resources exactly.
 */
package app.listeners

import app.navigation.OnboardingStep
import app.training.TrainingCourseScreenData
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.CurrentCoursesDetailsFragment

public class CourseCategoryClickAction(
  private val fragment: CurrentCoursesDetailsFragment
) : ((String) -> Unit) {
  public override operator fun invoke(categoryName: String) {
    when (categoryName) {
      // Branches are checked top to bottom, with the strings read at click time. If two resource
      // strings were equal, the name would always resolve to the earlier branch.
      this@CourseCategoryClickAction.fragment.getString(R.string.courses_puppy), this@CourseCategoryClickAction.fragment.getString(R.string.courses_adult) -> {
        // Puppy and adult both open the course screen, passing the category name as its title
        val trainingCourseScreenData: TrainingCourseScreenData = TrainingCourseScreenData(categoryName)
        this@CourseCategoryClickAction.fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.TRAINING_COURSE, trainingCourseScreenData)
      }

      this@CourseCategoryClickAction.fragment.getString(R.string.games) -> {
        this@CourseCategoryClickAction.fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.GAMES)
      }

      this@CourseCategoryClickAction.fragment.getString(R.string.tricks_title) -> {
        this@CourseCategoryClickAction.fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.TRICKS)
      }

      else -> {
        // Any name that matches none of the four strings, including an empty one, opens the
        // training screen without tabs.
        this@CourseCategoryClickAction.fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.TRAINING_WITHOUT_TABS)
      }
    }
  }
}
