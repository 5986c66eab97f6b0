/*
 * Toggles a comment's like on click. It reports the current state through the holder's listener,
 * flips userLiked, moves the like count by one, and redraws the likes label.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.models.data.Comment

class CommentLikeClickListener5(
    val holder: CommentViewHolder3,
    val comment: Comment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This runs before the toggle, so the listener gets the state being left; for example, it
        // gets true when the user un-likes.
        holder.commentItemClickListener.onCommentReported(comment.id, comment.userLiked)
        if (comment.userLiked) {
            comment.userLiked = false
            comment.likes -= 1
        } else {
            comment.userLiked = true
            comment.likes += 1
        }
        val context = holder.itemView.context
        val tvLikes = holder.binding.tvLikes1
        CommentViewHolder3.bindLikes(context, tvLikes, comment.userLiked, comment.likes)
    }
}
