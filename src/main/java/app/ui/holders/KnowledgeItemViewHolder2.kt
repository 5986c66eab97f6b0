/*
 * Row holder for a knowledge card. It keeps the binding and a click handler for KnowledgeItem
 * values.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.HolderKnowledgeProblemsFaqBinding
import app.knowledge.ItemClickHandler
import com.weldalio.android.models.domain.KnowledgeItem

class KnowledgeItemViewHolder2(
    val binding: HolderKnowledgeProblemsFaqBinding,
    onItemClicked: ItemClickHandler,
) : RecyclerView.ViewHolder(binding.cardView) {
    /**
     * The handler is stored under the plain function type, so callers invoke it with the clicked
     * item.
     */
    val onItemClicked: (KnowledgeItem) -> Unit = onItemClicked
}
