package app.onboarding3

import app.viewmodel.SelectDogBreedsViewModel
import com.weldalio.android.presentation.view.fragments.onboarding.SelectDogBreedsFragment
import r4.h_2

class DogBreedsViewModelFactory(val fragment: SelectDogBreedsFragment) : h_2<Any> {
    /**
     * Each call builds a new view model that shares the fragment's dogBreedsInteractor.
     */
    override fun get(): Any {
        return SelectDogBreedsViewModel(fragment.dogBreedsInteractor)
    }

}
