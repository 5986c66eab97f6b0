/*
 * Toggles a comment's like locally on click. It reports the pre-toggle liked flag through
 * onCommentReported, flips the flag, moves the count by one and redraws tvLikes2 through
 * CommentViewHolder2.bindLikeCount. For example, a liked comment with 5 likes becomes unliked with
 * 4.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.models.data.Comment

class CommentLikeClickListener2(
        val holder: CommentViewHolder2,
        val comment: Comment
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.commentItemClickListener.onCommentReported(comment.id, comment.userLiked)

        if (comment.userLiked) {
            comment.userLiked = false
            comment.likes = comment.likes - 1
        } else {
            comment.userLiked = true
            comment.likes = comment.likes + 1
        }
        val context = holder.itemView.context
        CommentViewHolder2.bindLikeCount(
                context, holder.binding.tvLikes2,
                comment.userLiked, comment.likes
        )
    }
}
