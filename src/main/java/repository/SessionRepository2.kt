package repository

import app.analytics.UserPreferences
import app.repository2.CommentRepository
import app.resource.ResultStatus
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.data.DiscussionForum
import com.weldalio.android.models.domain.ChatSortType

/**
 * A forum's comments for the discussion screen, in the forum's terms: the current user and the
 * forum are filled in, and the calls go through the app's CommentRepository.
 */
class SessionRepository2(
    private val commentRepository: CommentRepository,
    private val preferences: UserPreferences,
) {
    /** One page of the forum's comments in the given order; a failed call gives an empty page. */
    suspend fun getComments(forum: DiscussionForum, page: Int, sortType: ChatSortType): List<Comment> {
        val result = commentRepository.loadComments(forum.id, page, preferences.getUserId().orEmpty(), sortType.value)
        return if (result.status == ResultStatus.SUCCESS) result.data.orEmpty() else emptyList()
    }

    /** Likes the comment, or takes the like back when liked is false. */
    suspend fun likeComment(commentId: String, liked: Boolean) {
        val userId = preferences.getUserId()!!
        if (liked) commentRepository.likeComment(commentId, userId) else commentRepository.unlikeComment(commentId, userId)
    }

    /** Posts a comment on the forum; the attached images are uploaded first and sent as their links. */
    suspend fun postComment(forum: DiscussionForum, text: String?, imagePaths: List<String>) {
        val images = imagePaths.mapNotNull { path ->
            val upload = commentRepository.uploadImage(path)
            check(upload.status == ResultStatus.SUCCESS) { "Image upload failed" }
            upload.data
        }
        commentRepository.createComment(
            forum.id, preferences.getUserId()!!, text?.trim().orEmpty(), preferences.getName().orEmpty(), images
        )
    }
}
