package app.ui.holders

import android.view.View

/**
 * Kind 0: a comment row's share action (an image row's CommentViewHolder2 or a plain row's
 * CommentViewHolder3), told to the row's listener as ChallengesProfileClickListener's kind 0 does.
 */
class ShareClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val listener = (target as? CommentViewHolder2)?.commentItemClickListener
            ?: (target as CommentViewHolder3).commentItemClickListener
        listener.onNewCommentClick()
    }
}
