package listeners

import app.listener.CommentListener
import com.weldalio.android.models.data.Comment

/**
 * The discussion screen's callbacks, in the forum's terms. It is the comment list's listener: the
 * taps that CommentsAdapter reports reach these members.
 */
interface DiscussionForumListener : CommentListener {
    fun sortByMine()
    fun sortByTop()
    fun sortByNewest()
    fun onLikeToggled(commentId: String, liked: Boolean)
    fun shareForum()
    fun onReply(comment: Comment)
    fun onCommentsRefresh()
    fun onCommentDeleteRequest(comment: Comment, position: Int)
    fun onEmptyAction()
    fun onHelpClosed()
    fun onForumInfoClick()

    override fun onCommentLiked(comment: Comment, position: Int) = onCommentDeleteRequest(comment, position)
    override fun onCommentReported(commentId: String, isLiked: Boolean) = onLikeToggled(commentId, isLiked)
    override fun onCommentsRefreshed() = onCommentsRefresh()
    override fun onCommentClick(comment: Comment) = onReply(comment)
    override fun onNewCommentClick() = shareForum()
    override fun onSortClicked() = sortByTop()
    override fun onMySortClicked() = sortByMine()
    override fun onNewestSortClicked() = sortByNewest()
    override fun onCommentEdited() {}
    override fun onCommentsCleared() {}
    override fun onCommentAdded() {}
    override fun onCommentDeleted(comment: Comment) {}
    override fun onReplyClicked() {}
    override fun onCommentDismissed() {}
    override fun onCommentsLoaded() {}
    override fun onCommentError() {}
}
