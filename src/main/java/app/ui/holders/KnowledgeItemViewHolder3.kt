/*
 * Holds a quiz binding, with its cardView as the item view, and a callback taking a KnowledgeItem
 * for the binding code to call.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.HolderQuizBinding
import com.weldalio.android.models.domain.KnowledgeItem

class KnowledgeItemViewHolder3(
    val binding: HolderQuizBinding,
    val onItemClicked: (KnowledgeItem) -> Unit
    ) : RecyclerView.ViewHolder(binding.cardView)
