/*
 * Holds the state for a challenge screen's comment chat: LiveData for comments, replies, count,
 * loading, error and lessons, plus the paging fields that drive page-by-page loading. The callback
 * object implements Paginator.Callbacks. It answers whether all pages are loaded or a load is
 * running, and when asked for more it launches a load for the current page index and then advances
 * that index. Changing the sort order resets the paging fields, cancels running child jobs and
 * starts again from page zero.
 */
package com.weldalio.android.presentation.view.fragments.currentchallenge

import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.domain.ChatSortType
import com.weldalio.android.models.domain.LessonItem
import common.ChatPager
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.SingleLiveEvent
import paging.Paginator
import app.repository.ChallengeRepository
import f5.LessonRepository

class CurrentChallengeViewModel(
    private var lessonItem: LessonItem?,
    private val challengeRepository: ChallengeRepository,
    private val lessonRepository: LessonRepository,
    private val commentRepository: UserPreferences,
    private val chatRepository: ResourceProvider,
    private val challengeAnalytics: AnalyticsTracker
) : BaseViewModel() {

    val chatPager = ChatPager()

    val commentsLiveData = SingleLiveEvent<List<Comment>>()
    val repliesLiveData = SingleLiveEvent<List<Comment>>()
    val replyCommentLiveData = SingleLiveEvent<Comment>()

    val commentCountLiveData = SingleLiveEvent<Int>()
    val loadingLiveData = SingleLiveEvent<Boolean>()
    val errorLiveData = SingleLiveEvent<Boolean>()
    val hasMoreLiveData = SingleLiveEvent<Boolean>()

    var allPagesLoaded = false
    var loadingInProgress = false
    var pageCount = 0
    var pageIndex = 0

    val lessonLiveData = SingleLiveEvent<LessonItem>()
    val nextLessonLiveData = SingleLiveEvent<LessonItem>()
    val previousLessonLiveData = SingleLiveEvent<LessonItem>()

    val likeEvent = SingleLiveEvent<Unit>()
    val refreshEvent = SingleLiveEvent<Unit>()
    val pairLiveData = SingleLiveEvent<Pair<String, String>>()

    var lessons: List<LessonItem> = emptyList()
    var sortType = ChatSortType.NEWEST

    var needsReload = false

    val pagingCallback = object : Paginator.Callbacks {
        override fun loadNextPage() {
            // Nothing is requested once all pages are in or while lessonItem, a var, is null.
            if (!allPagesLoaded && lessonItem != null) {
                // The local copy shadows the field, which is why the increment below must name
                // this@CurrentChallengeViewModel. With pageIndex 2, page 2 is requested and the
                // field becomes 3.
                val pageIndex = pageIndex
                // Set before the work starts so isLoading reports true at once; nothing in this
                // callback clears it.
                loadingInProgress = true
                launchWork(work = loadPage(pageIndex))
                this@CurrentChallengeViewModel.pageIndex++
            }
        }

        override fun isAllPagesLoaded(): Boolean {
            return allPagesLoaded
        }

        override fun isLoading(): Boolean {
            return loadingInProgress
        }
    }

    fun setSortType(type: ChatSortType) {
        // Picking the sort type already in use does nothing, so no reload starts.
        if (sortType != type) {
            sortType = type
            allPagesLoaded = false
            // Paging is reset before loadNextPage runs, so its allPagesLoaded guard passes and
            // page 0 is requested under the new sort.
            pageIndex = 0
            needsReload = true
            cancelChildJobs()
            pagingCallback.loadNextPage()
        }
    }

}
