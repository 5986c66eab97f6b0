/*
 * Row holder that keeps its binding and two callbacks, one for a ChallengeLevel click and one
 * taking no arguments, for the adapter to invoke.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ImageTextRowBinding2
import com.weldalio.android.models.domain.ChallengeLevel

class LevelListViewHolder(
    binding: ImageTextRowBinding2,
    onChallengeClick: (ChallengeLevel) -> Unit,
    onUnbind: () -> Unit,
) : RecyclerView.ViewHolder(binding.rootLayout) {
    val onChallengeClick = onChallengeClick
    val onUnbind = onUnbind
    val binding = binding
}
