package app.ui.holders

import android.view.View
import com.weldalio.android.models.data.Comment

// The challenge list's plain comment row (CommentViewHolder3) taps its reply and second reply
// through these, as the thread's CommentViewHolder rows do through the classes of the same names.

fun CommentClickListener(holder: CommentViewHolder3, comment: Comment): View.OnClickListener =
    View.OnClickListener { holder.commentItemClickListener.onCommentClick(comment) }

fun CommentReplyClickListener(holder: CommentViewHolder3, comment: Comment): View.OnClickListener =
    View.OnClickListener { holder.commentItemClickListener.onCommentClick(comment) }
