/*
 * Toggles a comment's like on click. It reports the state from before the toggle to the holder's
 * listener, flips the liked flag and the count on the Comment object, then redraws the tvLikes
 * label.
 */
package app.ui.holders

import android.content.Context
import android.view.View
import com.weldalio.android.models.data.Comment

class CommentLikeClickListener(
    private val adapter: CommentViewHolder2,
    private val comment: Comment,
    private val context: Context
) :
    View.OnClickListener {
    override fun onClick(view: View) {
        // The report carries the state before the toggle, so isLiked true means the user is taking
        // the like away.
        adapter.commentItemClickListener.onCommentReported(
            commentId = comment.id,
            isLiked = comment.userLiked
        )
        // change UI immediately
        if (comment.userLiked) {
            comment.userLiked = false
            comment.likes = comment.likes - 1
        } else {
            comment.userLiked = true
            comment.likes = comment.likes + 1
            // Only a newly liked comment with at least one image plays the heart animation.
            if (!comment.images.isNullOrEmpty())
                adapter.playHeartAnimation()
        }
        CommentViewHolder2.bindLikeCount(
            context = context,
            view = adapter.binding.tvLikes,
            isLiked = comment.userLiked,
            count = comment.likes
        )
    }

}
