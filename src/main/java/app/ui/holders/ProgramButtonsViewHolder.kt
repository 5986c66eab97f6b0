package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonImageBinding6

/**
 * Holder for the make-my-program and back buttons, each with its own callback.
 */
class ProgramButtonsViewHolder(
    val binding: ButtonImageBinding6,
    val onMakeMyProgramClickListener: () -> Unit,
    val onBackClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.rootView)
