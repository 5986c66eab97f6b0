/*
 * Suspend action that stores the chosen condition through the feeding plan interactor and then
 * runs the completion callback.
 */
package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.ConditionQuestionViewModel as DogConditionTypeViewModel

class DogConditionVariantsAction(
  val viewModel: DogConditionTypeViewModel,
  val conditionId: Int,
  val onComplete: () -> Unit,
) {

  /**
   * onComplete runs only after setMealWindow returns, and it is skipped if that call throws.
   */
  suspend operator fun invoke() {
    // The second argument is fixed at 3 for this screen, while the food preference action passes
    // 0.
    viewModel.feedingPlanInteractor.setMealWindow(conditionId, 3)
    onComplete()
  }
}
