/*
 * Holds a knowledge card's binding, with the card view as the item view, and the callback for a
 * clicked KnowledgeItem.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.HolderKnowledgeDecodeBehaviourBinding
import com.weldalio.android.models.domain.KnowledgeItem

class KnowledgeItemHolder(
    val binding: HolderKnowledgeDecodeBehaviourBinding,
    val onItemClicked: (KnowledgeItem) -> Unit,
) : RecyclerView.ViewHolder(binding.card)
