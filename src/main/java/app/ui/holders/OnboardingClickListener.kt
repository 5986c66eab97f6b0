package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.KnowledgeItem

/** A tap on the paywall card's button (kind 0) of the knowledge list: hands the card's item to the list's click handler. */
class OnboardingClickListener(
    private val kind: Int,
    private val holder: KnowledgeItemViewHolder,
    private val item: KnowledgeItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.onItemClicked(item)
    }
}
