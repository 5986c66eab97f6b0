package app.interactors

import app.repository2.CommentRepository

/**
 * Thin wrapper: each method forwards both ids unchanged to the repository.
 */
class CommentUseCase(
    private val commentRepository: CommentRepository
) {
    suspend fun loadComments(commentId: String, threadId: String) =
        commentRepository.deleteComment(commentId, threadId)

    suspend fun postComment(commentId: String, threadId: String) =
        commentRepository.reportComment(commentId, threadId)
}
