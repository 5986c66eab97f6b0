/*
 * Holds a challenge description header binding with two callbacks, one for its button and one for
 * back, and wires neither here.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ChallengeDescriptionHeaderItemBinding

class ProgramButtonsViewHolder(
    val binding: ChallengeDescriptionHeaderItemBinding,
    val onButtonClickListener: () -> Unit,
    val onBackClickListener: () -> Unit
) : RecyclerView.ViewHolder(binding.root)
