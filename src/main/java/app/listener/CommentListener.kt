package app.listener

import com.weldalio.android.models.data.Comment

/**
 * Only like and delete carry the Comment; report passes just its id and like flag.
 */
interface CommentListener {
    fun onCommentLiked(comment: Comment, position: Int)
    fun onCommentReported(commentId: String, isLiked: Boolean)
    fun onCommentEdited()
    fun onCommentsCleared()
    fun onCommentsRefreshed()
    fun onCommentAdded()
    fun onCommentDeleted(comment: Comment)
    fun onReplyClicked()
    fun onCommentDismissed()
    fun onCommentsLoaded()
    fun onCommentError()
    /** The chat header's "top" filter was tapped; a screen without the header ignores it. */
    fun onSortClicked() {}
    /** A comment row's reply, write-reply or view-all was tapped: the screen opens its thread. */
    fun onCommentClick(comment: Comment) {}
    /** A comment row's share action was tapped. */
    fun onNewCommentClick() {}
    /** The chat header's "my" filter was tapped. */
    fun onMySortClicked() {}
    /** The chat header's "newest" filter was tapped. */
    fun onNewestSortClicked() {}
    /** A tap on a comment row, with its bind-time position (Java's name for onCommentLiked). */
    fun onCommentAction(comment: Comment, position: Int) = onCommentLiked(comment, position)
    /** The chat header's current-challenge card was tapped. */
    fun onItemClick() {}
}
