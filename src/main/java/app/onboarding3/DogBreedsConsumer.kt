/*
 * Casts each accepted object to SelectDogBreedsViewModel and starts breed loading through
 * loadBreeds.
 */
package app.onboarding3

import app.viewmodel.SelectDogBreedsViewModel
import androidx.core.util.Consumer

class DogBreedsConsumer : Consumer<Any> {
    override fun accept(viewModel: Any) {
        val selectDogBreedsViewModel = (viewModel as SelectDogBreedsViewModel)
        selectDogBreedsViewModel.loadBreeds()
    }

}
