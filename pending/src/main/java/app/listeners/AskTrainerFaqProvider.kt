package app.listeners

import app.provider.ObjectProvider

import app.viewmodel.DogTrainerFaqViewModel
import com.weldalio.android.presentation.view.fragments.DogTrainerFaqFragment
class AskTrainerFaqProvider(
    val fragment: DogTrainerFaqFragment
) : ObjectProvider<Any?> {
    override fun get(): Any? {
        // Every get() builds a new view model from the fragment's interactor.
        return DogTrainerFaqViewModel(fragment.askTrainerFaqInteractor)
    }
}
