/*
 * Builds a comment thread for display: buildThread puts the held comment first and its replies
 * after it, then posts the list through the thread event.
 */
package com.weldalio.android.presentation.view.fragments.ixneVelFragment

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.Comment
import app.base.SingleLiveEvent
import repository.CommentRepository
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
class IxneVelViewModel(
    private val commentId: String,
    initialComment: Comment?,
    private val commentRepository: CommentRepository,
    private val replySource: UserPreferences,
    private val analytics: ResourceProvider
) : BaseViewModel() {
    /**
     * Starts as initialComment and can be replaced before buildThread runs, which reads whatever
     * is held at that moment.
     */
    var comment: Comment? = initialComment

    val thread = SingleLiveEvent<List<Comment>>()
    val showError = SingleLiveEvent<Unit>()
    val showLoading = SingleLiveEvent<Unit>()
    val openComment = SingleLiveEvent<Comment>()
    val replyCount = SingleLiveEvent<Int>()
    val replyToComment = SingleLiveEvent<Comment>()
    val isLiked = SingleLiveEvent<Boolean>()
    var selectedPosition: Int = 0

    fun buildThread() {
        val thread = mutableListOf<Comment>()
        comment?.let {
            thread.add(it)
        }
        // Both comment and its replies must be non-null when this runs, since the !! operators
        // throw otherwise.
        val replies = comment!!.replies!!
        thread.addAll(replies)
        this.thread.postValue(thread)
    }
}
