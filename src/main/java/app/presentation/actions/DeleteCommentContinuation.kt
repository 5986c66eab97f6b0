/*
 * Deletes a comment as the current user, whose id must be stored, then sets an error string on
 * ERROR, or clears emptyState and posts lessonPage as deletedPosition on SUCCESS; other statuses
 * change nothing.
 */
package app.presentation.actions

import app.resource.ResultStatus
import com.weldalio.android.R
import com.weldalio.android.models.data.Comment

internal suspend fun CurrentChallengeViewModel.deleteComment(comment: Comment) {
    val response = commentInteractor.commentRepository.deleteComment(comment.id, preferenceManager.getUserId()!!)
    when (response.status) {
        ResultStatus.ERROR -> {
            stringEvents.value = resourceManager.getString(R.string.add_comment_error)
        }
        ResultStatus.SUCCESS -> {
            emptyState.value = false
            deletedPosition.value = lessonPage
        }
        else -> {}
    }
}
