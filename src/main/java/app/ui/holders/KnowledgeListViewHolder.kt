/*
 * Holds a layout binding rooted at rootLayout and a public callback taking a KnowledgeItem, kept
 * for the code that fills the row.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.databinding.LayoutAskDogTrainersBinding
import com.weldalio.android.models.domain.KnowledgeItem

class KnowledgeListViewHolder(
    val binding: LayoutAskDogTrainersBinding,
    val onItemClicked: (KnowledgeItem) -> Unit,
) : RecyclerView.ViewHolder(binding.rootLayout)
