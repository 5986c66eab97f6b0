package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardLinkBinding
import com.weldalio.android.models.domain.KnowledgeItem

/**
 * itemView is the card view; onItemClicked receives the tapped KnowledgeItem.
 */
class KnowledgeItemViewHolder3(
    val binding: CardLinkBinding,
    val onItemClicked: (KnowledgeItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.cardView)
