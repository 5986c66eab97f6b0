package app.adapter

import android.view.View
import app.ui.holders.CommentViewHolder3
import com.weldalio.android.models.data.Comment

/** A plain comment row's "write a reply" (kind 1): opens the comment's thread. */
class CommentWriteReplyClickListener(
    val holder: CommentViewHolder3,
    val comment: Comment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.commentItemClickListener.onCommentClick(comment)
    }
}
