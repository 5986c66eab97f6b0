package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.KnowledgeItem

/** A tap on the quiz card of the knowledge list: hands the card's item to the list's click handler. */
class QuizClickListener(
    private val holder: KnowledgeItemViewHolder3,
    private val item: KnowledgeItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onItemClicked(item)
    }
}
