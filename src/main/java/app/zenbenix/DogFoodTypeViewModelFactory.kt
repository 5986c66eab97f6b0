/*
 * Creates the food type view model from the fragment's lazily held params, its feeding schedule
 * interactor and its analytics, each time get() is called.
 */
package app.zenbenix

import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.DogFoodTypeFragment
import com.weldalio.android.presentation.view.fragments.transferfedinglesson.FeedFoodQuestionViewModel

class DogFoodTypeViewModelFactory(
  val fragment: DogFoodTypeFragment,
) : ObjectProvider<FeedFoodQuestionViewModel> {

  override fun get(): FeedFoodQuestionViewModel {
    return FeedFoodQuestionViewModel(
      fragment.viewModelLazy.value.zenbeNixParams,
      fragment.feedingSchedulePlanInteractor,
      fragment.analytics
    )
  }
}
