/*
 * Holds the opened comment and the events the screen observes; this package's extension functions
 * fill comment from the server and report results through these events.
 */
package app.ixnevel

import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.interactors.CommentUseCase
import com.weldalio.android.models.data.Comment

class IxneVelViewModel(
    val commentId:String?,
    var comment: Comment?,
    val commentInteractor:CommentUseCase,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider
) : BaseViewModel() {
    var pendingCount = 0
    val replies = SingleLiveEvent<List<Comment>>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val deleteEvent = SingleLiveEvent<Unit>()
    val commentEvent = SingleLiveEvent<Comment>()
    val deletedIndex = SingleLiveEvent<Int>()
    val replyListEvent = SingleLiveEvent<Comment>()
    val loading = SingleLiveEvent<Boolean>()

    /**
     * Builds the displayed list with the parent comment first and its replies after it in order,
     * so index 0 is the parent; comment and its replies must be non-null.
     */
    fun emitReplies(){
        val array = mutableListOf<Comment>()
        comment?.let {
            array.add(it)
        }
        array.addAll(comment!!.replies!!)
        replies.value = array
    }
}
