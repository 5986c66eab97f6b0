package app.ui.holders

import android.view.View
import com.weldalio.android.models.data.Comment

/**
 * An image comment row's author name: hands the comment and its bind-time position to the
 * listener, as a single tap on the image does.
 */
class CommentNameClickListener(
    val holder: CommentViewHolder2,
    val comment: Comment,
    val position: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.commentItemClickListener.onCommentLiked(comment, position)
    }
}
