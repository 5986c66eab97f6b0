/*
 * Sends postComment when liked is true and loadComments otherwise, both for the current user,
 * whose id must be stored.
 */
package app.presentation.actions

import app.resource.Resource

internal suspend fun CurrentChallengeViewModel.likeComment(liked: Boolean, commentId: String): Resource<*> {
    return if (liked) commentInteractor.postComment(commentId, preferenceManager.getUserId()!!)
    else commentInteractor.loadComments(commentId, preferenceManager.getUserId()!!)
}
