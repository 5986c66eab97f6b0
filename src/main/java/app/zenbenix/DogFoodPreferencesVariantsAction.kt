/*
 * Suspend action that saves the chosen food preference variant through the feeding plan
 * interactor, passing 0 as the second argument. It then runs the completion callback.
 */
package app.zenbenix

import com.weldalio.android.presentation.view.fragments.transferfedinglesson.TypeFoodQuestionViewModel as DogFoodPreferencesViewModel

class DogFoodPreferencesVariantsAction(
  val viewModel: DogFoodPreferencesViewModel,
  val variantId: Int,
  val onComplete: () -> Unit,
) {

  suspend operator fun invoke() {
    viewModel.feedingPlanInteractor.setMealWindow(variantId, 0)
    // Reached only if setMealWindow returned without throwing.
    onComplete()
  }

}
