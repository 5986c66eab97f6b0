/*
 * Switches the profile screen to the obedience tab by recolouring the tab buttons, logging the
 * click and updating view model state.
 */
package app.listeners

import android.view.View
import com.weldalio.android.databinding.ProfileFragmentBinding
import com.weldalio.android.presentation.view.fragments.ProfileFragment

class ObedienceTabClickListener(
    val fragment: ProfileFragment,
    val binding: ProfileFragmentBinding
) : View.OnClickListener {

    override fun onClick(view: View) {
        fragment.updateTabColors(
            binding.btnObedience,
            binding.btnShare,
            binding.btnTricks
        )
        fragment.viewModel.run {
            analyticsGateway.trackAction("click_profile_obedience_tab")
            // The level cap is reset to 0 before the obedience items replace the selected tab's
            // list.
            prefs.setLevelCap(0)
            selectedTabItems.value = obedienceItems
        }
    }
}
