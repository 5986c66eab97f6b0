/*
 * Holds the state of a discussion forum list screen: the forum source and preference store passed
 * in at construction, a one-shot event carrying the forum list, and another carrying the forum to
 * open.
 */
package com.weldalio.android.presentation.viewmodel;

import android.os.Parcelable;

import app.base.SingleLiveEvent;
import app.analytics.UserPreferences;
import repository.SessionRepository2;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.data.DiscussionForum;

import java.util.List;

/**
 * savedListState lives in the ViewModel, so list scroll position survives view recreation. The
 * forum source is the SessionRepository2 held as discussionForumInteractor.
 */
public final class DiscussionForumViewModel extends BaseViewModel {
    public Parcelable savedListState;
    public final SessionRepository2 discussionForumInteractor;
    public final UserPreferences preferenceManager;
    /**
     * Both events are created empty, and nothing in this class posts to them.
     */
    public final SingleLiveEvent<List<DiscussionForum>> forums;
    public final SingleLiveEvent<DiscussionForum> openForumEvent;

    public DiscussionForumViewModel(SessionRepository2 discussionForumInteractor, UserPreferences preferenceManager) {
        super();
        this.discussionForumInteractor = discussionForumInteractor;
        this.preferenceManager = preferenceManager;
        forums = new SingleLiveEvent<>();
        openForumEvent = new SingleLiveEvent<>();
    }
}
