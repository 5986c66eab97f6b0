/*
 * Binds a forum lesson row, hiding it when it has no lesson item and otherwise choosing between
 * two card styles by isLocked.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.LinkTypeItemBinding
import com.weldalio.android.models.domain.ForumLessonContentItem
import app.listener.LessonContentListener

internal class ForumLessonViewHolder(

    val binding: LinkTypeItemBinding,
    @JvmField val clickListener: LessonContentListener,
    val isLocked: Boolean
) : RecyclerView.ViewHolder(binding.rootView) {

    fun bind(item: ForumLessonContentItem, showSources: Boolean) {
        val lessonItem = item.lessonItem
        val name = item.title

        // A null lessonItem only hides the row; texts and click listener keep whatever an earlier
        // bind set.
        if (lessonItem == null) {
            itemView.visibility = View.GONE
        } else {
            with(binding) {
                if (isLocked) {
                    cardOld.visibility = View.GONE
                    cardNew.visibility = View.VISIBLE
                } else {
                    cardNew.visibility = View.GONE
                    cardOld.visibility = View.VISIBLE
                }
            }

            itemView.visibility = View.VISIBLE
            // The title goes to both cards, so whichever style is visible shows it.
            binding.text.text = name
            binding.textNew.text = name

            if (showSources && isLocked) {
                binding.additionalSources.visibility = View.VISIBLE
            } else {
                binding.additionalSources.visibility = View.GONE
            }

            // The click hands the whole item, not just its lesson, to the listener.
            itemView.setOnClickListener {
                clickListener.onForumClicked(item)
            }
        }
    }

    companion object {
        const val VIEW_TYPE = 0
    }
}
