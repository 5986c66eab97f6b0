/*
 * Handles the second button of a two-button layout: it answers with the step's second button, then
 * hides both the first and third buttons.
 */
package app.solvinix

import android.view.View
import app.binding.OnboardingOptionsBinding
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment

class SecondButtonPairClickListener(
    val fragment: SolviNixFragment,
    val binding: OnboardingOptionsBinding
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The first button's listener is removed so the paired choice cannot fire afterwards.
        binding.firstButton.setOnClickListener(null)
        with(fragment.viewModel) {
            // This throws if no step is selected. With fewer than two buttons it does nothing.
            selectedStepEvent.value!!.response!!.also { response ->
                if (response.buttons.size > 1) {
                    onButtonClick(response.buttons[1])
                    binding.firstButton.visibility = View.GONE
                    binding.thirdButton.visibility = View.GONE
                }
            }
        }
    }
}
