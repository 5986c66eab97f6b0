/*
 * On click, reports the comment's current like state to the row's listener, then flips userLiked,
 * moves likes by one and redraws the label through CommentViewHolder3.bindLikes.
 */
package app.ui.holders

import android.content.Context
import android.view.View

import com.weldalio.android.models.data.Comment

class CommentLikeClickListener3(
    val holder: CommentViewHolder3,
    val comment: Comment,
    val context: Context
) : View.OnClickListener {
    override fun onClick(p0: View) {
        // Gets the state from before the toggle.
        holder.commentItemClickListener.onCommentReported(comment.id, comment.userLiked)
        comment.apply {
            if (userLiked) {
                userLiked = false
                likes -= 1
            } else {
                userLiked = true
                likes += 1
            }
        }
        CommentViewHolder3.bindLikes(context, holder.binding.tvLikes, comment.userLiked, comment.likes)
    }
}
