/*
 * Holds the state that the comment flow shares: addPost reads targetId and image, and results go
 * out through single-shot LiveData events such as newCommentEvent.
 */
package app.evmelor

import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.CommentUseCase
import com.weldalio.android.models.data.Comment

class EvmeLorViewModel(
    val targetId: String,
    val commentInteractor: CommentUseCase,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider
) : BaseViewModel() {

    val dismissEvent = SingleLiveEvent<Unit>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val newCommentEvent = SingleLiveEvent<Any>()
    var image = ""
}
