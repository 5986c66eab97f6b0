/*
 * Handles a click in one of two ways chosen by type, casting field1 and field2 to the classes that
 * branch expects, so a mismatched pair throws ClassCastException only when the view is clicked.
 * The lesson branch routes a paid item to onContentPlayed when the adapter shows status, and
 * otherwise to onLessonSelected. The other branch reports the comment, flips its like, moves the
 * count by one and rebinds the likes view.
 */
package app.adapter

import android.view.View
import app.ui.holders.CommentViewHolder3
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.domain.LessonItem

// ---------------------------------------------------------------------------
// ItemClickListener — click listener that picks its behaviour by [type]:
//   TYPE_LESSON — field1 = item,   field2 = adapter
//   otherwise   — field1 = holder, field2 = comment (toggles the like)
// ---------------------------------------------------------------------------
class ItemClickListener(
    val type:   Int,
    val field1: Any,
    val field2: Any
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            TYPE_LESSON -> {
                val item    = field1 as LessonItem
                val adapter = field2 as ContentAdapter2
                val listener = adapter.clickListener
                // Free items, and every item when showStatus is false, go to onLessonSelected
                // instead.
                if (!item.isFree && adapter.showStatus) {
                    listener.onContentPlayed()
                } else {
                    listener.onLessonSelected(item)
                }
            }
            else -> {
                val holder  = field1 as CommentViewHolder3
                val comment = field2 as Comment
                // The listener gets the like state from before the toggle below, so a liked
                // comment reports true and then becomes unliked.
                holder.commentItemClickListener
                    .onCommentReported(comment.id, comment.userLiked)
                // The count follows the flag, so 5 likes while liked becomes 4 unliked.
                if (comment.userLiked) {
                    comment.userLiked = false
                    comment.likes--
                } else {
                    comment.userLiked = true
                    comment.likes++
                }
                // The Comment is changed in place, so anything else holding that object also sees
                // the new values.
                CommentViewHolder3.bindLikes(
                    holder.itemView.context,
                    holder.binding.tvLikes2,
                    comment.userLiked,
                    comment.likes
                )
            }
        }
    }

    companion object {
        /**
         * Any other value of type selects the comment branch.
         */
        const val TYPE_LESSON       = 0
    }
}
