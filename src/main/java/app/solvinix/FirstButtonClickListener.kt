/*
 * Handles a tap on the first option by sending the current step's first button to the view model
 * and hiding the options container.
 */
package app.solvinix

import android.view.View
import app.binding.OnboardingOptionsBinding
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment

class FirstButtonClickListener(
    val fragment: SolviNixFragment,
    val binding: OnboardingOptionsBinding
) : View.OnClickListener {
    override fun onClick(p0: View?) {
        // The fourth button's listener is cleared first, so it cannot send another answer after
        // this tap.
        binding.fourthButton.setOnClickListener(null)
        with(fragment.viewModel) {
            // This throws if no step or response is loaded. An empty button list leaves the
            // container visible.
            selectedStepEvent.value!!.response!!.also { response ->
                if (response.buttons.isNotEmpty()) {
                    onButtonClick(response.buttons[0])
                    binding.container.visibility = View.GONE
                }
            }
        }
    }
}
