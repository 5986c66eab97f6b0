/*
 * Builds a fresh PuppyFAQViewModel from the welcome fragment's puppyFAQInteractor on every get
 * call, with nothing cached.
 */
package app.listeners

import app.provider.ObjectProvider

import app.viewmodel.PuppyFAQViewModel
import com.weldalio.android.presentation.view.fragments.WelcomeFragment
class PuppyFaqProvider(
    val fragment: WelcomeFragment
) : ObjectProvider<Any?> {
    override fun get(): Any? {
        return PuppyFAQViewModel(fragment.puppyFAQInteractor)
    }
}
