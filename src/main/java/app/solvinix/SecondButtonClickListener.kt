/*
 * Handles a tap on the second option by sending the step's second button to the view model and
 * hiding the options container.
 */
package app.solvinix

import android.view.View
import app.binding.OnboardingOptionsBinding
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment

class SecondButtonClickListener(
    val fragment: SolviNixFragment,
    val binding: OnboardingOptionsBinding
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // Only this button's own listener is cleared, so a second tap cannot resend the answer.
        binding.secondButton.setOnClickListener(null)
        with(fragment.viewModel) {
            // If there are fewer than two buttons, nothing is sent and the container stays
            // visible.
            selectedStepEvent.value!!.response!!.also { response ->
                if (response.buttons.size > 1) {
                    onButtonClick(response.buttons[1])
                    binding.container.visibility = View.GONE
                }
            }
        }
    }
}
