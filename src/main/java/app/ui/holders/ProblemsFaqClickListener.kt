package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.KnowledgeItem

/** A tap on the problems FAQ card of the knowledge list: hands the card's item to the list's click handler. */
class ProblemsFaqClickListener(
    private val holder: KnowledgeItemViewHolder2,
    private val item: KnowledgeItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onItemClicked(item)
    }
}
