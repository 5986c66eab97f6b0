/*
 * Gives callers suspending comment operations with no state of their own. Each method makes
 * exactly one call on the CommentRepository and returns its result, so the caller chooses the
 * coroutine context.
 */
package app.interactors

import app.repository2.CommentRepository

/**
 * Thin wrapper: each method forwards its ids unchanged to the repository.
 */
class CommentUseCase(
    val commentRepository: CommentRepository
) {
    suspend fun loadComments(commentId: String, threadId: String) =
        commentRepository.unlikeComment(commentId, threadId)

    suspend fun postComment(commentId: String, threadId: String) =
        commentRepository.likeComment(commentId, threadId)

    suspend fun getComment(userId: String, commentId: String) = commentRepository.getComment(userId, commentId)

    /**
     * Deleting goes through the repository's deleteReply, with commentId first and userId second.
     */
    suspend fun deleteComment(commentId: String, userId: String) = commentRepository.deleteReply(commentId, userId)

    suspend fun likeComment(commentId: String, userId: String) = commentRepository.likeComment(commentId, userId)

    suspend fun unlike(commentId: String, userId: String) = commentRepository.unlikeComment(commentId, userId)

    /**
     * All five strings reach addReply in this same order, so callers must follow its parameter
     * order.
     */
    suspend fun addComment(targetId: String, userId: String, text: String, username: String, replyTo: String) =
        commentRepository.addReply(targetId, userId, text, username, replyTo)
}
