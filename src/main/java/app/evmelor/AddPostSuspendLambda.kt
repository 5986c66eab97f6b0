/*
 * Posts a comment with an attached picture: the view model's image is uploaded first, and a
 * comment is created only when that upload succeeds. A failed upload posts one error message and
 * ends the coroutine. All results reach the view through LiveData, with errors as strings on
 * stringEvents and the created comment on newCommentEvent.
 */
package app.evmelor

import androidx.lifecycle.viewModelScope
import com.weldalio.android.R
import com.weldalio.android.models.data.CommentList
import kotlinx.coroutines.launch
import app.resource.Resource
import app.resource.ResultStatus

fun EvmeLorViewModel.addPost(text: String?) {
    viewModelScope.launch {

        val imagesList = mutableListOf<String>()
        // Uploading picture attached to the comment.
        val commentPictureResponse = commentInteractor.commentRepository.uploadImage(image)
        if (commentPictureResponse.status == ResultStatus.SUCCESS) {
            imagesList.add(commentPictureResponse.data!!)
        } else {
            // Example: a failure message containing "PICTURE" shows photo_error, while a null
            // message is read as empty and shows add_comment_error.
            stringEvents.postValue(
                if (commentPictureResponse.message.orEmpty().contains("PICTURE")) {
                    resourceManager.getString(R.string.photo_error)
                } else {
                    resourceManager.getString(R.string.add_comment_error)
                }
            )
        }
        // The list is empty only after a failed upload, whose error has already been posted.
        if (imagesList.isEmpty()) {
            return@launch
        }
        // If the comment has been created successfully, returning the comment object to view.
        val response: Resource<Any?> =
            commentInteractor.commentRepository.createComment(
                targetId,
                preferenceManager.getUserId()!!,
                text?.trim() ?: "",
                preferenceManager.getName()!!,
                imagesList
            )
        if (response.status == ResultStatus.SUCCESS) {
            newCommentEvent.postValue((response.data as CommentList).comments[0])
        } else {
            stringEvents.postValue(resourceManager.getString(R.string.add_comment_error))
        }
    }
}
