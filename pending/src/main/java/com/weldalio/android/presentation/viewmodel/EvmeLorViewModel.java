/*
 * Holds the state tied to a single targetId: a mutable draftText, the session, preference and
 * resource dependencies, and three one-shot events for sending, closing and a posted Comment. The
 * constructor only stores its arguments and creates the events, and nothing in this class fires
 * them.
 */
package com.weldalio.android.presentation.viewmodel;

import app.base.SingleLiveEvent;
import app.analytics.UserPreferences;
import app.analytics.ResourceProvider;
import b.f.a.h.a.SessionStore;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.data.Comment;

import kotlin.Unit;

/**
 * draftText starts as an empty, non-null string. The SessionStore is held under the name
 * commentInteractor, together with the preference and resource managers.
 */
public final class EvmeLorViewModel extends BaseViewModel {
    /**
     * Final and set once, so each model instance serves only the target it was built with.
     */
    public final String targetId;
    public final SessionStore commentInteractor;
    public final UserPreferences preferenceManager;
    public final ResourceProvider resourceManager;
    /**
     * The three events start empty; each SingleLiveEvent is meant to deliver a value once rather
     * than replay it.
     */
    public final SingleLiveEvent<Unit> sendEvent;
    public final SingleLiveEvent<Unit> closeEvent;
    public final SingleLiveEvent<Comment> postedComment;
    /**
     * Public and mutable, so outside code can replace the draft at any time.
     */
    public String draftText;

    public EvmeLorViewModel(String targetId, SessionStore commentInteractor, UserPreferences preferenceManager,
            ResourceProvider resourceManager) {
        super();
        this.targetId = targetId;
        this.commentInteractor = commentInteractor;
        this.preferenceManager = preferenceManager;
        this.resourceManager = resourceManager;
        sendEvent = new SingleLiveEvent<>();
        closeEvent = new SingleLiveEvent<>();
        postedComment = new SingleLiveEvent<>();
        draftText = "";
    }
}
