/*
 * Builds a new DogTrainerFaqViewModel from the trainer FAQ fragment's dependency each time get is
 * called, so every call returns a separate instance.
 */
package app.listeners

import app.provider.ObjectProvider

import app.viewmodel.DogTrainerFaqViewModel
import com.weldalio.android.presentation.view.fragments.DogTrainerFaqFragment
class AskTrainerFaqProvider(
    val fragment: DogTrainerFaqFragment
) : ObjectProvider<DogTrainerFaqViewModel> {
    override fun get(): DogTrainerFaqViewModel {
        return DogTrainerFaqViewModel(fragment.dependency)
    }
}
