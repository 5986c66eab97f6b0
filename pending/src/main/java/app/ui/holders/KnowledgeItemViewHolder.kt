package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.ButtonContainerBinding
import com.weldalio.android.models.domain.KnowledgeItem

/**
 * Holder for a knowledge item. Clicks are reported through onItemClicked.
 */
class KnowledgeItemViewHolder(
    val binding: ButtonContainerBinding,
    val onItemClicked: (KnowledgeItem) -> Unit
) : RecyclerView.ViewHolder(binding.root)
