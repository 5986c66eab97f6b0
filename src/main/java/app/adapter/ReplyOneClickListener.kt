package app.adapter

import android.view.View
import app.ui.holders.CommentViewHolder2
import com.weldalio.android.models.data.Comment

/** Kind 1: an image comment row's first reply slot opens the comment's thread. */
class ReplyOneClickListener(
    val kind: Int,
    val holder: CommentViewHolder2,
    val comment: Comment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.commentItemClickListener.onCommentClick(comment)
    }
}
