/*
 * Holds a divider row's binding and the callback to call with a clicked KnowledgeItem. Nothing is
 * bound here.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.ItemDividerBinding
import com.weldalio.android.models.domain.KnowledgeItem

class KnowledgeListHolder(
    val binding: ItemDividerBinding,
    val onItemClicked: (KnowledgeItem) -> Unit,
) : RecyclerView.ViewHolder(binding.root)
