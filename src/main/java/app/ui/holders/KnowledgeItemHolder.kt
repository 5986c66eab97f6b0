package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.CardContainerBinding
import com.weldalio.android.models.domain.KnowledgeItem

/**
 * The item view is the card itself, and clicks are reported through onItemClicked.
 */
class KnowledgeItemHolder(
    val binding: CardContainerBinding,
    val onItemClicked: (KnowledgeItem) -> Unit,
) : RecyclerView.ViewHolder(binding.card)
