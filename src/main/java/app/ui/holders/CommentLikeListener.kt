/*
 * Toggles a comment's like on click. It reports the state from before the toggle, flips the flag
 * and the count on the Comment object, and redraws tvLikes1 using the item view's context.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.models.data.Comment

class CommentLikeListener(
    private val adapter: CommentViewHolder2,
    private val comment: Comment
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.commentItemClickListener.onCommentReported(
            commentId = comment.id,
            isLiked = comment.userLiked
        )

        // change UI immediately
        if (comment.userLiked) {
            comment.userLiked = false
            // For example, 5 likes while liked becomes 4 and not liked. The Comment is changed in
            // place, so anything holding that object sees the new values.
            comment.likes = comment.likes - 1
        } else {
            comment.userLiked = true
            comment.likes = comment.likes + 1
        }
        CommentViewHolder2.bindLikeCount(
            context = adapter.itemView.context,
            view = adapter.binding.tvLikes1,
            isLiked = comment.userLiked,
            count = comment.likes
        )
    }
}
