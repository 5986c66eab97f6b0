/*
 * Holds the paging state for one forum's comments and exposes single-delivery events that the
 * fragment observes. pagingHandler loads each page from the repository in a job. Page 0 results go
 * to comments and later pages go to pagedComments. changeSortType resets the page counter and
 * flags and starts a new load from page 0. The fragment also reads and writes several public
 * fields directly, such as pendingPosition and imagePaths, and starts its own jobs through
 * launchJob.
 */
package com.weldalio.android.presentation.view.fragments.discussionforumdetails

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.data.DiscussionForum
import com.weldalio.android.models.domain.ChatSortType
import com.paginate.Paginate
import app.base.SingleLiveEvent
import repository.SessionRepository2
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import util.Throttle

class DiscussionForumDetailsViewModel(
    val forum: DiscussionForum,
    val forumRepository: SessionRepository2,
    val userSession: UserPreferences,
    val preferences: ResourceProvider,
    val storage: AnalyticsTracker
) : BaseViewModel() {
    /**
     * Points to the next page to request. It advances as soon as a load is launched, not when the
     * load finishes.
     */
    private var pageNumber = 0
    /**
     * Set when a load starts and cleared when it finishes. Paginate and the fragment's onResume
     * read it to avoid overlapping requests.
     */
    var loading: Boolean = false
    private var allLoaded: Boolean = false

    var needsRefresh = false

    val comments = SingleLiveEvent<List<Comment>>()
    val pagedComments = SingleLiveEvent<List<Comment>>()
    val userRequired = SingleLiveEvent<Unit>()
    val editEvent = SingleLiveEvent<Comment>()
    val attachmentCount = SingleLiveEvent<Int>()
    val showProgress = SingleLiveEvent<Boolean>()
    val showEmpty = SingleLiveEvent<Boolean>()
    val removeEvent = SingleLiveEvent<Comment>()
    val refreshEvent = SingleLiveEvent<Boolean>()

    var sortType = ChatSortType.NEWEST

    var pendingPosition = 0

    var imagePaths = listOf<String>()

    val showHelpEvent = SingleLiveEvent<Boolean>()

    private val throttle = Throttle()

    /**
     * Does nothing if the type is unchanged. Otherwise it resets paging and triggers a fresh
     * page-0 load.
     */
    fun changeSortType(newType: ChatSortType) {
        if (this.sortType != newType) {
            sortType = newType
            pageNumber = 0
            allLoaded = false
            needsRefresh = true
            cancelChildJobs()
            pagingHandler.onLoadMore()
        }
    }

    val pagingHandler = object : Paginate.Callbacks {
        override fun onLoadMore() {
            if (!allLoaded) {
                // The page is captured before the counter advances, so the job requests the
                // correct page even though pageNumber changes immediately.
                val page = pageNumber
                loading = true
                launchJob {
                    val result = forumRepository.getComments(forum, page, sortType)
                    // An empty page marks the end, after which onLoadMore does nothing until
                    // changeSortType resets the flag.
                    allLoaded = result.isEmpty()
                    if (page == 0) {
                        comments.postValue(result)
                    } else {
                        pagedComments.postValue(result)
                    }
                    loading = false
                }
                pageNumber++
            }
        }

        override fun hasLoadedAllItems() = allLoaded
        override fun isLoading() = loading
    }
}
