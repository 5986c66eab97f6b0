/*
 * Builds a new SelectDogBreedsViewModel on every get call, using the fragment's
 * dogBreedsInteractor as read at that moment rather than at construction.
 */
package app.onboarding3

import app.viewmodel.SelectDogBreedsViewModel
import com.weldalio.android.presentation.view.fragments.onboarding.SelectDogBreedsFragment
import app.provider.ObjectProvider
class DogBreedsViewModelFactory(val fragment: SelectDogBreedsFragment) : ObjectProvider<Any> {
    override fun get(): Any {
        return SelectDogBreedsViewModel(fragment.dogBreedsInteractor)
    }

}
