/*
 * Shared click handler whose action depends on id. For id 0 it answers the current lesson step
 * with its first button and hides the options. For any other id it raises the whistle view model's
 * clickCounts by one from the seek bar's progress, capped at 239. Both first and second are cast
 * without a check, so passing the wrong types for the id throws ClassCastException.
 */
package app.solvinix

import android.view.View
import app.binding.OnboardingOptionsBinding
import app.binding.SeekBarPlayerBinding
import app.whistle.WhistleFragment
import com.weldalio.android.databinding.WhistleFragmentBinding
import com.weldalio.android.presentation.view.fragments.solvinix.SolviNixFragment

// id 0: first and second are the options binding and the narrative fragment,
// otherwise they are the whistle fragment and the seek bar binding
class ProgressIncrementClickListener(
    val id: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (id) {
            0 -> {
                val binding = first as OnboardingOptionsBinding
                val fragment = second as SolviNixFragment
                // The first and fourth buttons lose their listeners before the answer is sent.
                binding.firstButton.setOnClickListener(null)
                binding.fourthButton.setOnClickListener(null)
                with(fragment.viewModel) {
                    selectedStepEvent.value!!.response!!.also { response ->
                        if (response.buttons.isNotEmpty()) {
                            onButtonClick(response.buttons[0])
                            binding.firstButton.visibility = View.GONE
                            binding.container.visibility = View.GONE
                        }
                    }
                }
            }
            else -> {
                val fragment = first as WhistleFragment
                val binding = second as WhistleFragmentBinding
                with(fragment.viewModel) {
                    // Example: progress 238 becomes 239 and is stored. At 239 the result, 240, is
                    // over the cap and nothing changes.
                    val value = binding.sbFrequency.progress + 1
                    if ( value <= 239) {
                        clickCounts.value = value
                    }
                }
            }
        }
    }
}
