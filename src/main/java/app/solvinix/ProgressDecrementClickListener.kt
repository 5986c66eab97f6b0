/*
 * Shared click handler whose action depends on id. For id 0 it answers the current lesson step
 * with its second button. For any other id it lowers the whistle view model's clickCounts by one
 * from the seek bar's progress. Both first and second are cast without a check, so passing the
 * wrong types for the id throws ClassCastException.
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
class ProgressDecrementClickListener(
    val id: Int,
    val first: Any,
    val second: Any
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        when (id) {
            0 -> {
                val binding = first as OnboardingOptionsBinding
                val fragment = second as SolviNixFragment
                // Detaching these listeners stops the first two buttons from sending another
                // answer.
                binding.firstButton.setOnClickListener(null)
                binding.secondButton.setOnClickListener(null)
                with(fragment.viewModel) {
                    selectedStepEvent.value!!.response!!.also { response ->
                        if (response.buttons.size > 1) {
                            onButtonClick(response.buttons[1])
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
                    // Example: progress 0 gives -1, which is ignored, so clickCounts is never set
                    // below 0.
                    val value = binding.sbFrequency.progress - 1
                    if ( value >= 0) {
                        clickCounts.value = value
                    }
                }
            }
        }
    }
}
