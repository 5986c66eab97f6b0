package app.onboarding3

import app.viewmodel.SelectDogBreedsViewModel
import r4.a_2

class DogBreedsConsumer : a_2<Any> {
    /**
     * Throws ClassCastException unless given a SelectDogBreedsViewModel, then starts loading
     * breeds.
     */
    override fun accept(viewModel: Any) {
        val selectDogBreedsViewModel = (viewModel as SelectDogBreedsViewModel)
        selectDogBreedsViewModel.loadBreeds()
    }

}
