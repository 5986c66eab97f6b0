package app.repository2

import app.mapper2.WeldaLioApiMapperImpl
import app.resource.Resource
import app.resource.ResourceErrorHandler
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.data.CommentItem

/**
 * Comments, replies and likes of a discussion, through the backend calls that
 * WeldaLioApiMapperImpl wraps. Each call answers a Resource: success with the server's data, or the
 * error that ResourceErrorHandler makes of the failure.
 */
class CommentRepository(
    private val weldaLioApiMapper: WeldaLioApiMapperImpl,
    private val responseHandler: ResourceErrorHandler,
) {
    private suspend fun <T> call(block: suspend () -> T): Resource<T> = try {
        responseHandler.success(block())
    } catch (e: Exception) {
        responseHandler.handleException(e)
    }

    /** One page of ten comments of the discussion named by tag; offset is the page. */
    suspend fun loadComments(tag: String, offset: Int, userId: String, sortOrder: Int): Resource<List<Comment>> =
        call { weldaLioApiMapper.getComments(tag, offset, userId, sortOrder) }

    suspend fun getComment(userId: String, commentId: String): Resource<CommentItem> =
        call { weldaLioApiMapper.getComment(userId, commentId) }

    suspend fun createComment(
        targetId: String, userId: String, text: String, username: String, images: List<String>?
    ): Resource<Any?> = call { weldaLioApiMapper.sendComment(targetId, username, text, userId, images) }

    suspend fun addReply(
        targetId: String, userId: String, text: String, username: String, replyTo: String
    ): Resource<Any?> = call { weldaLioApiMapper.sendCommentWithRating(targetId, username, text, userId, replyTo) }

    suspend fun uploadImage(photoUri: String): Resource<String> = call { weldaLioApiMapper.uploadPhoto(photoUri) }

    suspend fun deleteComment(commentId: String, userId: String): Resource<Any?> =
        call { weldaLioApiMapper.deleteComment(commentId, userId) }

    suspend fun deleteReply(commentId: String, userId: String): Resource<CommentItem> =
        call { weldaLioApiMapper.deleteReply(commentId, userId) }

    suspend fun likeComment(commentId: String, userId: String): Resource<Any?> =
        call { weldaLioApiMapper.likeComment(commentId, userId) }

    suspend fun unlikeComment(commentId: String, userId: String): Resource<Any?> =
        call { weldaLioApiMapper.unlikeComment(commentId, userId) }
}
