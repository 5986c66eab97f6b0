package app.ui.holders

import android.view.View
import com.weldalio.android.models.data.Comment

/** A plain comment row's "view all replies": opens the comment's thread. */
class CommentLikeClickListener4(
    val holder: CommentViewHolder3,
    val comment: Comment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.commentItemClickListener.onCommentClick(comment)
    }
}
