/*
 * Handles a Unit callback from ProfileLocFragment: it sets the view model's selectedIndex to 1 and
 * stores an expiry of -1, then restarts the app through AppLauncher.
 */
package app.listeners

import app.helpers.AppLauncher
import com.weldalio.android.presentation.view.fragments.ProfileLocFragment

class AppRestartHandler(private val fragment: ProfileLocFragment) : Function1<Unit, Unit> {
    override fun invoke(unit: Unit) {
        val viewModel = fragment.viewModel
        viewModel.selectedIndex = 1
        fragment.prefs.setExpiry(-1)
        // requireContext throws if the fragment is not attached at this point.
        AppLauncher.restart(fragment.requireContext(), fragment.requireContext().packageName)
    }
}
