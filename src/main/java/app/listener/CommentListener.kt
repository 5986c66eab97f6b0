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
    // w4 onbn
    /** The chat header's "top" filter was tapped; a screen without the header ignores it. */
    fun onSortClicked() {}
}
