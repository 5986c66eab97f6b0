package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import app.binding.LayoutOnlyBinding
import com.weldalio.android.models.domain.KnowledgeItem

/**
 * itemView is binding.rootLayout; onItemClicked receives the tapped KnowledgeItem.
 */
class KnowledgeListViewHolder(
    val binding: LayoutOnlyBinding,
    val onItemClicked: (KnowledgeItem) -> Unit,
) : RecyclerView.ViewHolder(binding.rootLayout)
