/*
 * Two-button toggle row: each button's click goes to a ButtonClickListener built with code 1 or 0
 * and this holder, and setSelectedState shows one button while hiding the other.
 */
package app.ui.holders

import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTwoButtonBinding
import app.challenges.ButtonClickListener

class ToggleViewHolder(
    val binding: ConstraintTwoButtonBinding,
    val onButtonClick: (Boolean) -> Unit
) : RecyclerView.ViewHolder(binding.rootLayout) {

    init {
        binding.firstButton.setOnClickListener(ButtonClickListener(1, this))
        binding.secondButton.setOnClickListener(ButtonClickListener(0, this))
    }

    /**
     * With the left side selected, firstButton becomes INVISIBLE, keeping its space, and
     * secondButton becomes VISIBLE; otherwise the reverse.
     */
    fun setSelectedState(isLeftSelected: Boolean) {
        if (isLeftSelected) {
            binding.firstButton.isInvisible = true
            binding.secondButton.isVisible = true
        } else {
            binding.firstButton.isVisible = true
            binding.secondButton.isInvisible = true
        }
    }
}
