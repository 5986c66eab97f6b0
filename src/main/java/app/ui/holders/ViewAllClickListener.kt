package app.ui.holders

import android.view.View
import com.weldalio.android.models.data.Comment

/** An image comment row's "view all replies": opens the comment's thread. */
class ViewAllClickListener(
    val holder: CommentViewHolder2,
    val comment: Comment
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.commentItemClickListener.onCommentClick(comment)
    }
}
