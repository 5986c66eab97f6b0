/*
 * Handles two clicks selected by kind: the profile share tab, which recolours the tab buttons and
 * publishes the share tab, and an onboarding answer, which submits the checked option and removes
 * the controls.
 */
package app.listeners

import android.view.View
import app.binding.OnboardingOptionsBinding
import com.weldalio.android.databinding.ProfileFragmentBinding
import com.weldalio.android.presentation.view.fragments.ProfileFragment
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment

/**
 * kind 0 takes a ProfileFragment target with a ProfileFragmentBinding extra. Other kinds take an
 * OnboardingOptionsBinding target with a SolviNixFragment extra, so the two roles swap.
 */
class DetailClickListener(
    val kind: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                val fragment = target as ProfileFragment
                val bindingExtra = extra as ProfileFragmentBinding
                with(bindingExtra) {
                    // updateTabColors receives all three tab buttons at once, with the share
                    // button first.
                    fragment.updateTabColors(
                        btnShare,
                        btnTricks,
                        btnObedience
                    )
                }
                with(fragment.viewModel) {
                    analyticsGateway.trackAction("click_profile_share_tab")
                    // Opening the share tab sets the level cap to 2 as well as tracking the
                    // action.
                    prefs.setLevelCap(2)
                    // Publishing shareTab is the last step, after the colours, tracking and cap
                    // are in place.
                    shareEvent.value = shareTab
                }
            }
            else -> {
                val binding = target as OnboardingOptionsBinding
                val fragment = extra as SolviNixFragment
                with(binding) {
                    // RadioGroup reports -1 when nothing is checked, so a click with no choice
                    // does nothing.
                    if (optionsGroup.checkedRadioButtonId > -1) {
                        fragment.viewModel.onButtonClick(
                            (fragment.viewModel.selectedStepEvent.value!!.response!!.buttons[optionsGroup.checkedRadioButtonId])
                        )
                        divider.visibility = View.GONE
                        firstButton.visibility = View.GONE
                        optionsGroup.visibility = View.GONE
                    }
                }

            }

        }
    }
}
