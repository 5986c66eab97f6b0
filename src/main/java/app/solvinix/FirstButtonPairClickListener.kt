/*
 * Handles the first button of a two-button layout: it answers with the step's first button, then
 * hides both the first and third buttons.
 */
package app.solvinix

import android.view.View
import app.binding.OnboardingOptionsBinding
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment

class FirstButtonPairClickListener(
    val fragment: SolviNixFragment,
    val binding: OnboardingOptionsBinding
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The third button's listener is removed so the paired choice cannot fire after this one.
        binding.thirdButton.setOnClickListener(null)
        with(fragment.viewModel) {
            // The !! throws when no step is selected. With no buttons, both views stay visible.
            selectedStepEvent.value!!.response!!.also { response ->
                if (response.buttons.isNotEmpty()) {
                    onButtonClick(response.buttons[0])
                    binding.firstButton.visibility = View.GONE
                    binding.thirdButton.visibility = View.GONE
                }
            }
        }
    }
}
