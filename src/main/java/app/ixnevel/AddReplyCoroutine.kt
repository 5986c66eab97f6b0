/*
 * Sends trimmed text as a reply to the view model's current comment, using the stored user id and
 * name. On success with a reply list, it adopts that list and emits its last entry; otherwise it
 * emits an error string.
 */
package app.ixnevel

import app.resource.ResultStatus
import com.weldalio.android.R
import com.weldalio.android.models.data.CommentItem

suspend fun IxneVelViewModel.addReply(text: String) {
    val response = commentInteractor.addComment(
        comment!!.targetId,
        preferenceManager.getUserId()!!,
        text.trim(),
        preferenceManager.getName()!!,
        comment!!.id
    )

    val data = response.data

    if (response.status == ResultStatus.SUCCESS && data != null && (data as CommentItem).comment.replies != null) {
        comment!!.replies = data.comment.replies
        replyListEvent.value = data.comment.replies!!.last()
    } else {
        stringEvents.value = resourceManager.getString(R.string.add_comment_error)
    }
}
