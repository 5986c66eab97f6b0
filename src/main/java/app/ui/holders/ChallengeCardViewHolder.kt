/*
 * Row holder for a text card that keeps the binding and the click callback for a ChallengeItem.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardTextBinding
import com.weldalio.android.models.domain.ChallengeItem

class ChallengeCardViewHolder(
    val binding: CardTextBinding,
    onItemClicked: (ChallengeItem) -> Unit,
) : RecyclerView.ViewHolder(binding.card) {
    @JvmField val onItemClicked = onItemClicked
}
