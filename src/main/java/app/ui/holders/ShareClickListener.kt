package app.ui.holders

import android.view.View

/** Kind 0: an image comment row's share action, as ChallengesProfileClickListener's kind 0. */
class ShareClickListener(
    val kind: Int,
    val target: Any
) : View.OnClickListener {
    override fun onClick(v: View?) {
        (target as CommentViewHolder2).commentItemClickListener.onNewCommentClick()
    }
}
