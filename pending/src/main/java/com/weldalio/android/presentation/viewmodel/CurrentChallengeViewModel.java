/*
 * Drives a lesson screen with a paged comment list. loadData either fetches the lesson first while
 * showing loading, or republishes the known lesson and asks the paging controller for the next
 * comment page. The paging controller and setChatSortType share the page, loading and endReached
 * fields. Each page request launches an action for the current page number and then advances it,
 * and a sort change rewinds paging to page zero. Results are published through the single-shot
 * events declared here.
 */
package com.weldalio.android.presentation.viewmodel;

import b.f.a.d.e.SingleLiveEvent;
import b.f.a.d.h.PreferenceManager;
import b.f.a.d.j.ResourceManager;
import b.f.a.h.a.AppSettings;
import b.f.a.h.a.SessionStore;
import b.f.a.k.b.LoadLessonAction;
import b.f.a.k.b.LoadMoreCommentsAction;
import b.j.a.PagingController;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.data.Comment;
import com.weldalio.android.models.domain.ChatSortType;
import com.weldalio.android.models.domain.LessonItem;

import java.util.List;

import l.Pair;
import l.Unit;
import l.q.EmptyList;

public final class CurrentChallengeViewModel extends BaseViewModel {
    public int lastPosition;
    /**
     * Set to true when a page request is launched; while it is true, loadData skips paging.
     */
    public boolean loading;
    /**
     * The next page to request. It starts at 0, setChatSortType resets it, and it grows by one
     * with each launched request.
     */
    public int page;
    /**
     * Once this is true, loadNextPage does nothing until a sort change clears it.
     */
    public boolean endReached;
    public boolean sortChanged;
    public LessonItem lessonItem;
    public final AppSettings challengesInteractor;
    public final SessionStore commentInteractor;
    public final PreferenceManager preferenceManager;
    public final ResourceManager resourceManager;
    public final SingleLiveEvent<List<Comment>> comments;
    public final SingleLiveEvent<List<Comment>> appendedComments;
    public final SingleLiveEvent<Comment> selectedComment;
    public final SingleLiveEvent<Integer> commentCount;
    public final SingleLiveEvent<Boolean> refreshing;
    public final SingleLiveEvent<Boolean> showEmpty;
    public ChatSortType sortType;
    public final SingleLiveEvent<Boolean> scrollToTop;
    public final SingleLiveEvent<LessonItem> lessonLoaded;
    public final SingleLiveEvent<LessonItem> lessonRefreshed;
    public List<LessonItem> lessons;
    public final SingleLiveEvent<LessonItem> selectedLesson;
    public final SingleLiveEvent<Unit> clearEvent;
    public final SingleLiveEvent<Unit> closeEvent;
    public final SingleLiveEvent<Pair<String, String>> shareEvent;
    public final PagingController pagingController;

    public void loadData() {
        LessonItem lesson = lessonItem;
        // Comments cannot page without a lesson, because loadNextPage requires lessonItem, so the
        // lesson is fetched first.
        if (lesson == null) {
            loadingEvent.postValue(Boolean.TRUE);
            launch(new LoadLessonAction(this, null));
        } else {
            lessonLoaded.postValue(lesson);
            // Prevents a second request from stacking on one already in flight; the controller
            // itself checks only endReached and the lesson.
            if (!loading) {
                pagingController.loadNextPage();
            }
        }
    }

    public final void resetClearEvent() {
        clearEvent.setValue(null);
    }

    public CurrentChallengeViewModel(LessonItem lessonItem, AppSettings challengesInteractor,
            SessionStore commentInteractor, PreferenceManager preferenceManager, ResourceManager resourceManager) {
        super();
        this.lessonItem = lessonItem;
        this.challengesInteractor = challengesInteractor;
        this.commentInteractor = commentInteractor;
        this.preferenceManager = preferenceManager;
        this.resourceManager = resourceManager;
        comments = new SingleLiveEvent<>();
        appendedComments = new SingleLiveEvent<>();
        selectedComment = new SingleLiveEvent<>();
        commentCount = new SingleLiveEvent<>();
        refreshing = new SingleLiveEvent<>();
        showEmpty = new SingleLiveEvent<>();
        sortType = ChatSortType.NEWEST;
        scrollToTop = new SingleLiveEvent<>();
        lessonLoaded = new SingleLiveEvent<>();
        lessonRefreshed = new SingleLiveEvent<>();
        // The list starts empty rather than null, so readers need no null check before a lesson
        // list arrives.
        lessons = EmptyList.INSTANCE;
        selectedLesson = new SingleLiveEvent<>();
        clearEvent = new SingleLiveEvent<>();
        closeEvent = new SingleLiveEvent<>();
        shareEvent = new SingleLiveEvent<>();
        pagingController = new PagingController() {
            @Override
            public boolean isEndReached() {
                return CurrentChallengeViewModel.this.endReached;
            }

            @Override
            public void loadNextPage() {
                CurrentChallengeViewModel model = CurrentChallengeViewModel.this;
                if (!model.endReached && model.lessonItem != null) {
                    int currentPage = model.page;
                    model.loading = true;
                    model.launch(new LoadMoreCommentsAction(model, currentPage, null));
                    // The action received the old value, so the first request asks for page 0 and
                    // leaves page at 1.
                    CurrentChallengeViewModel.this.page++;
                }
            }

            @Override
            public boolean isLoading() {
                return CurrentChallengeViewModel.this.loading;
            }
        };
    }

    public final void setChatSortType(ChatSortType chatType) {
        // Setting the current sort again leaves paging and the list untouched.
        if (sortType != chatType) {
            sortType = chatType;
            endReached = false;
            page = 0;
            sortChanged = true;
            // The flags are rewound before reset() and the reload, so the fresh request goes out
            // for page 0 even if the end was reached under the old sort. This path does not check
            // loading.
            reset();
            pagingController.loadNextPage();
        }
    }
}
