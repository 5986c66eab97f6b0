/*
 * Loads the comment for commentId and the stored user, stores it, emits it with its replies and
 * clears loading; failure only emits an error string.
 */
package app.ixnevel

import app.resource.ResultStatus
import com.weldalio.android.R
import com.weldalio.android.models.data.CommentItem

suspend fun IxneVelViewModel.getComment() {
    val resp = commentInteractor.getComment(preferenceManager.getUserId()!!, commentId!!)
    if (resp.status == ResultStatus.SUCCESS) {
        comment = (resp.data!! as CommentItem).comment
        emitReplies()
        loading.value = false
    } else {
        stringEvents.value = resourceManager.getString(R.string.add_comment_error)
    }
}
