/*
 * Click listener whose kind picks between two unrelated screens. With 0 it switches the profile to
 * the tricks tab: it recolors the tab buttons, logs the click, sets the level cap to 1 and shows
 * the tricks list. Otherwise it handles a click on an onboarding option in the step flow.
 */
package app.listeners

import android.view.View
import com.weldalio.android.models.domain.StepItem
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment
import app.binding.OnboardingOptionsBinding
import com.weldalio.android.databinding.ProfileFragmentBinding

class ProfileTabClickListener(
    val kind: Int,
    val owner: Any,
    val binding: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        // kind 0 takes a ProfileFragment owner and a ProfileFragmentBinding. Otherwise the roles swap:
        // owner is the OnboardingOptionsBinding and binding is the fragment.
        when (kind) {
            0 -> {
                val fragment = owner as ProfileFragment
                val tabs = binding as ProfileFragmentBinding
                fragment.updateTabColors(tabs.btnTricks, tabs.btnShare, tabs.btnObedience)
                val vm = fragment.viewModel
                vm.analyticsGateway.trackAction("click_profile_tricks_tab")
                vm.prefs.setLevelCap(1)
                vm.shownLessons.value = vm.tricksTab
            }
            else -> {
                val secondButton = owner as OnboardingOptionsBinding
                val fragment = binding as SolviNixFragment
                // Clearing the second and fourth buttons' listeners makes them ignore further
                // taps.
                secondButton.secondButton.setOnClickListener(null)
                secondButton.fourthButton.setOnClickListener(null)
                // The selected step and its response must both be present, or the cast or !!
                // throws. A response with more than two buttons sends its third button, at index
                // 2, to onButtonClick, then hides the first button and the container. With two or
                // fewer buttons, nothing more happens.
                val response = (fragment.viewModel.selectedStepEvent.value as StepItem).response!!
                if (response.buttons.size > 2) {
                    val vm = fragment.viewModel
                    vm.onButtonClick((vm.selectedStepEvent.value as StepItem).response!!.buttons[2])
                    secondButton.firstButton.visibility = View.GONE
                    secondButton.container.visibility = View.GONE
                }
            }
        }
    }
}
