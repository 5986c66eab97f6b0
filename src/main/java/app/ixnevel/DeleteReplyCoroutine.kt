package app.ixnevel

import app.resource.ResultStatus
import com.weldalio.android.R
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.data.CommentItem

suspend fun IxneVelViewModel.deleteReply(commentItem: Comment) {
    val resp = commentInteractor.deleteComment(commentItem.id, preferenceManager.getUserId()!!)
    // On success the local replies are replaced by the server's list, not edited by removing
    // commentItem, and shown again.
    if (resp.status == ResultStatus.SUCCESS) {
        comment!!.replies = (resp.data!! as CommentItem).comment.replies
        deletedIndex.value = pendingCount
        // The list shows the server's replies, without the deleted one.
        emitReplies()
    } else {
        stringEvents.value = resourceManager.getString(R.string.add_comment_error)
    }
}
