/*
 * Holds a knowledge card binding, rooted at its card view, and exposes the item click handler as a
 * function taking a KnowledgeItem.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.HolderKnowledgeBinding
import com.weldalio.android.models.domain.KnowledgeItem
import app.knowledge.ItemClickHandler

class KnowledgeViewHolder(
    val binding: HolderKnowledgeBinding,
    onItemClicked: ItemClickHandler
) : RecyclerView.ViewHolder(binding.card) {

    val onItemClick: (KnowledgeItem) -> Unit = onItemClicked
}
