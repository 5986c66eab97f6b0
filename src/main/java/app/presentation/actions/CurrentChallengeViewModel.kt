/*
 * Holds the current challenge screen's state: single-shot events for comments, lessons, dialogs
 * and sharing, plus counters for loading comments page by page. paginationListener launches
 * LoadCommentsCoroutine for the current page and then advances the page. It does this only while
 * endReached is false and a lesson item is set. setChatSortType resets page and endReached, sets
 * sortChanged and reloads, so these fields change together with sortType.
 */
package app.presentation.actions

import app.base.BaseViewModel
import app.base.SingleLiveEvent
import app.helpers.NumericHolder
import app.interactors.ChallengesUseCase
import app.interactors.CommentUseCase
import app.pagination.PageLoader.PaginationListener
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.analytics.ResourceProvider
import com.weldalio.android.models.data.Comment
import com.weldalio.android.models.domain.ChatSortType
import com.weldalio.android.models.domain.LessonItem
import kotlinx.coroutines.cancelChildren

class CurrentChallengeViewModel(
    var lessonItem: LessonItem?,
    val challengesInteractor: ChallengesUseCase,
    val commentInteractor: CommentUseCase,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider,
    val analyticsGateway: AnalyticsTracker,
) : BaseViewModel() {

    val comments = SingleLiveEvent<List<Comment>>()
    val pinnedComments = SingleLiveEvent<List<Comment>>()
    val selectedComment = SingleLiveEvent<Comment?>()
    val deletedPosition = SingleLiveEvent<Int?>()
    val emptyState = SingleLiveEvent<Boolean?>()
    val loadingState = SingleLiveEvent<Boolean?>()

    val commentAdded = SingleLiveEvent<Boolean?>()
    val lessonOpened = SingleLiveEvent<LessonItem?>()
    val lessonSelected = SingleLiveEvent<LessonItem>()
    val lessonCompleted = SingleLiveEvent<LessonItem?>()
    val refreshRequested = SingleLiveEvent<Unit?>()

    val dialogRequested = SingleLiveEvent<Unit>()
    val shareRequest = SingleLiveEvent<Pair<String, String>?>()

    val toastHelper = NumericHolder()

    var lessonPage: Int = 0
    /**
     * This is the next comment page to request. loadMore passes the current value and then
     * increments it, so successive calls send 0, 1, 2 until a reset.
     */
    var page: Int = 0
    var loading: Boolean = false
    var endReached: Boolean = false

    var sortChanged: Boolean = false
    var sortType: ChatSortType = ChatSortType.NEWEST
    var lessons: List<LessonItem> = emptyList()

    val paginationListener: PaginationListener

    // Cancels the comment loads still running and starts again from the first page.
    private fun refreshAll() {
        // Cancelling the children of job first stops loads started under the old sort order before
        // a new load begins.
        job.cancelChildren()
        paginationListener.loadMore()
    }

    fun setChatSortType(chatType: ChatSortType) {
        // Choosing the current sort type does nothing. A different one rewinds to page 0 and
        // clears endReached, so loadMore is not blocked.
        if (sortType != chatType) {
            sortType = chatType
            endReached = false
            page = 0
            sortChanged = true

            refreshAll()
        }
    }

    init {
        paginationListener = object : PaginationListener {
            override fun loadMore() {
                // Once endReached is set, or while lessonItem is null, nothing runs and page is
                // not advanced.
                if (!endReached) {
                    lessonItem?.let { lessonItem ->
                        val page = page
                        loading = true

                        doWork {
                            LoadCommentsCoroutine(
                                this@CurrentChallengeViewModel,
                                page
                            ).invokeSuspend()
                        }

                        this@CurrentChallengeViewModel.page += 1
                    }
                }
            }

            override fun isEndReached(): Boolean {
                return endReached
            }

            override fun isLoading(): Boolean = loading
        }
    }
}
