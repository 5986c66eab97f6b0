/*
 * Handles a click by its type code: 0 opens the next screen through the session-complete view
 * model's navigator, and any other value launches an external app by its package name.
 */
package sessioncomplete

import app.helpers.AppLauncher
import app.listeners.BaseScreenFragment
import android.view.View
import com.weldalio.android.presentation.view.fragments.VpnFragment
import com.weldalio.android.presentation.view.fragments.sessioncomplete.SessionCompleteFragment

class ActionClickListener(
    val fragment: BaseScreenFragment,
    val type: Int
) : View.OnClickListener{
    override fun onClick(v: View) {
        // The cast throws ClassCastException when the type code and the fragment's class don't
        // match.
        when(type){
            0 -> (fragment as SessionCompleteFragment).run {
                viewModel.popScreenInteractor.openScreen()
            }
            else -> (fragment as VpnFragment).run {
                AppLauncher.openApp(requireContext(), "com.psiphon3")
            }
        }
    }
}
