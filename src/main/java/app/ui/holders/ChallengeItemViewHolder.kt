/*
 * Row holder for a container row that keeps its binding and a click handler for ChallengeItem
 * values.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.RecyclerContainerBinding
import app.challenges.ChallengeItemClickHandler
import com.weldalio.android.models.domain.ChallengeItem

class ChallengeItemViewHolder(
    val binding: RecyclerContainerBinding,
    onItemClicked: ChallengeItemClickHandler,
) : RecyclerView.ViewHolder(binding.container) {
    /**
     * The handler is stored under the plain function type, so callers invoke it directly with an
     * item.
     */
    val onItemClicked: (ChallengeItem) -> Unit = onItemClicked
}
