/*
 * Holds the state for one discussion forum's comment list and pages through it. The anonymous
 * PagingController reads and writes the endReached, loading and page fields, launching one
 * LoadForumCommentsAction per page request. setChatSortType clears that paging state and asks for
 * the first page again. The SingleLiveEvent fields carry results and UI signals to observers; this
 * class creates them but posts to none of them.
 */
package com.weldalio.android.presentation.viewmodel;

import app.base.SingleLiveEvent;
import app.analytics.UserPreferences;
import app.analytics.ResourceProvider;
import b.f.a.h.a.SessionStore;
import b.f.a.k.b.LoadForumCommentsAction;
import b.j.a.PagingController;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.data.Comment;
import com.weldalio.android.models.data.DiscussionForum;
import com.weldalio.android.models.domain.ChatSortType;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.EmptyList;

/**
 * Comment paging state works as in CurrentChallengeViewModel: page is the next page to request,
 * loading marks a request in flight, and endReached stops further requests.
 */
public final class DiscussionForumDetailsViewModel extends BaseViewModel {
    public int lastPosition;
    /**
     * isLoading returns this field directly; loadNextPage sets it to true just before launching
     * the action.
     */
    public boolean loading;
    public int page;
    public boolean endReached;
    /**
     * Set to true on each real sort change, before reset and the reload; nothing in this class
     * sets it back to false.
     */
    public boolean sortChanged;
    public final DiscussionForum discussionForum;
    public final SessionStore commentInteractor;
    public final UserPreferences preferenceManager;
    public final ResourceProvider resourceManager;
    public final SingleLiveEvent<List<Comment>> comments;
    public final SingleLiveEvent<List<Comment>> appendedComments;
    public final SingleLiveEvent<Unit> showEmptyEvent;
    public final SingleLiveEvent<Unit> refreshEvent;
    public final SingleLiveEvent<Comment> selectedComment;
    public final SingleLiveEvent<Integer> commentCount;
    public final SingleLiveEvent<Boolean> refreshing;
    public final SingleLiveEvent<Boolean> showEmpty;
    public final SingleLiveEvent<Comment> deletedComment;
    /**
     * Starts as NEWEST, so calling setChatSortType(NEWEST) on a fresh model changes nothing and
     * loads nothing.
     */
    public ChatSortType sortType;
    public final SingleLiveEvent<Boolean> scrollToTop;
    public List<String> filters;
    public final SingleLiveEvent<Boolean> emptyState;
    public final PagingController pagingController;

    public DiscussionForumDetailsViewModel(DiscussionForum discussionForum, SessionStore commentInteractor,
            UserPreferences preferenceManager, ResourceProvider resourceManager) {
        super();
        this.discussionForum = discussionForum;
        this.commentInteractor = commentInteractor;
        this.preferenceManager = preferenceManager;
        this.resourceManager = resourceManager;
        comments = new SingleLiveEvent<>();
        appendedComments = new SingleLiveEvent<>();
        showEmptyEvent = new SingleLiveEvent<>();
        refreshEvent = new SingleLiveEvent<>();
        selectedComment = new SingleLiveEvent<>();
        commentCount = new SingleLiveEvent<>();
        refreshing = new SingleLiveEvent<>();
        showEmpty = new SingleLiveEvent<>();
        deletedComment = new SingleLiveEvent<>();
        sortType = ChatSortType.NEWEST;
        scrollToTop = new SingleLiveEvent<>();
        // Starts as an empty list, never null.
        filters = EmptyList.INSTANCE;
        emptyState = new SingleLiveEvent<>();
        // Built once per model. As an inner class it reads the outer fields through
        // DiscussionForumDetailsViewModel.this, so it always sees their current values rather than
        // copies taken at construction.
        pagingController = new PagingController() {
            @Override
            public boolean isEndReached() {
                return DiscussionForumDetailsViewModel.this.endReached;
            }

            @Override
            public void loadNextPage() {
                DiscussionForumDetailsViewModel model = DiscussionForumDetailsViewModel.this;
                // Only endReached gates paging here, since the forum is always present from
                // construction.
                if (!model.endReached) {
                    // The current page goes to the action before the increment: page 0 is loaded
                    // and page becomes 1.
                    int currentPage = model.page;
                    model.loading = true;
                    // The action gets this model and the page number captured before the
                    // increment, so it works on the page that was current when the call was made.
                    model.launch(new LoadForumCommentsAction(model, currentPage, null));
                    // Nothing here checks loading, so two back-to-back calls with endReached false
                    // request page 0 and then page 1.
                    DiscussionForumDetailsViewModel.this.page++;
                }
            }

            @Override
            public boolean isLoading() {
                return DiscussionForumDetailsViewModel.this.loading;
            }
        };
    }

    /**
     * Repeating the current type does nothing. Otherwise paging restarts at page 0, with
     * sortChanged set before reset and the first-page request.
     */
    public final void setChatSortType(ChatSortType chatType) {
        if (sortType != chatType) {
            sortType = chatType;
            // These fields are cleared before loadNextPage runs because it does nothing while
            // endReached is true and sends the current page. In this order page 0 is requested and
            // page ends at 1.
            endReached = false;
            page = 0;
            sortChanged = true;
            reset();
            pagingController.loadNextPage();
        }
    }
}
