/*
 * Binds a link content item into one of two card layouts, chosen by showSecondaryIcon, and
 * attaches a click listener built from this holder and the item.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.models.domain.LinkContentItem
import app.binding.LinkTypeItemBinding
import app.listener.LessonContentListener

class LinkContentHolder(
    val binding: LinkTypeItemBinding,
    val clickListener: LessonContentListener,
    val showSecondaryIcon: Boolean
) :
    RecyclerView.ViewHolder(binding.root) {

    fun bind(lessonItem: LinkContentItem, isLast: Boolean) {
        val text = lessonItem.text
        with(binding) {
            if (showSecondaryIcon) {
                cardOld.visibility = View.GONE
                cardNew.visibility = View.VISIBLE
            } else {
                cardNew.visibility = View.GONE
                cardOld.visibility = View.VISIBLE
            }
            // Both text views get the same text whichever card is visible.
            this.text.text = text
            textNew.text = text
            // The additional sources view shows only when both flags are true; for example, isLast
            // true with showSecondaryIcon false hides it.
            additionalSources.visibility = if (isLast && showSecondaryIcon) View.VISIBLE else View.GONE
        }
        // A new listener is set on every bind, replacing the one left from the row's previous
        // item.
        itemView.setOnClickListener(LinkItemClickListener(this, lessonItem))
    }

    companion object {
        const val LINK_VIEW_TYPE = 0
    }
}
