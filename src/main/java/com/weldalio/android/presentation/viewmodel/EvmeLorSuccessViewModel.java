/*
 * Holds one comment for a success screen, with one-shot events for a posted comment, for sharing
 * and for closing. The events start empty, and this class never fires them.
 */
package com.weldalio.android.presentation.viewmodel;

import app.base.SingleLiveEvent;

import com.weldalio.android.core.mvvm.BaseViewModel;
import com.weldalio.android.models.data.Comment;

import kotlin.Unit;

public final class EvmeLorSuccessViewModel extends BaseViewModel {
    public final Comment comment;
    public final SingleLiveEvent<Comment> commentPosted;
    public final SingleLiveEvent<Unit> shareEvent;
    public final SingleLiveEvent<Unit> closeEvent;

    public EvmeLorSuccessViewModel(Comment comment) {
        super();
        this.comment = comment;
        commentPosted = new SingleLiveEvent<>();
        shareEvent = new SingleLiveEvent<>();
        closeEvent = new SingleLiveEvent<>();
    }
}
