/*
 * Builds the food preference view model on demand from objects the fragment already holds: the
 * params from its lazy options, its feeding schedule interactor and its analytics.
 */
package app.zenbenix

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogFoodPreferencesFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.TypeFoodQuestionViewModel as DogFoodPreferencesViewModel

class DogFoodPreferencesViewModelFactory(
  val fragment: DogFoodPreferencesFragment,
) : ObjectProvider<DogFoodPreferencesViewModel> {

  override fun get(): DogFoodPreferencesViewModel {
    return DogFoodPreferencesViewModel(
      fragment.lazyOptions.value.zenbeNixParams,
      fragment.feedingSchedulePlanInteractor,
      fragment.analytics
    )
  }
}
