package adapter

import android.view.View
import app.binding.CheckboxFormBinding

/**
 * The ask-a-trainer question's second option: choosing it clears the other four, as each option's
 * listener does for the rest.
 */
class CheckboxClickListener(private val kind: Int, private val binding: CheckboxFormBinding) : View.OnClickListener {
    override fun onClick(v: View?) {
        binding.optionOneBox.isChecked = false
        binding.optionThreeBox.isChecked = false
        binding.optionFourBox.isChecked = false
        binding.optionFiveBox.isChecked = false
    }
}
