package app.listeners

import app.viewmodel.PuppyFAQViewModel
import com.weldalio.android.presentation.view.fragments.WelcomeFragment
import r4.ObjectProvider

class PuppyFaqProvider(
    val fragment: WelcomeFragment
) : ObjectProvider<Any?> {
    override fun get(): Any? {
        // Every get() builds a new view model from the fragment's interactor.
        return PuppyFAQViewModel(fragment.puppyFAQInteractor)
    }
}
