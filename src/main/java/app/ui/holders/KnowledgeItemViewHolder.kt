/*
 * Holds the paywall knowledge row binding and the callback for a tapped knowledge item, and binds
 * nothing itself.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.HolderKnowledgePaywallBinding
import com.weldalio.android.models.domain.KnowledgeItem

class KnowledgeItemViewHolder(
    val binding: HolderKnowledgePaywallBinding,
    val onItemClicked: (KnowledgeItem) -> Unit
) : RecyclerView.ViewHolder(binding.root)
