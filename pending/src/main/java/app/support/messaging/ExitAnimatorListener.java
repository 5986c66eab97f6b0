/*
 * Drives the exit animation of a view above the message list. On start it marks the owner EXITING;
 * on end it restores the view's top margin, hides it, pads the list's bottom for the input box and
 * marks the owner EXITED.
 */
package app.support.messaging;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import zendesk.classic.messaging.ui.InputBox;

final public class ExitAnimatorListener extends AnimatorListenerAdapter {
    public final ChallengeDetailsAdapter owner;
    public final ViewGroup.MarginLayoutParams marginParams;
    public final RecyclerView recyclerView;
    public final View view;
    public final InputBox inputBox;
    public final int initialTopMargin;
    public final int initialBottomPadding;

    public ExitAnimatorListener(ChallengeDetailsAdapter owner, ViewGroup.MarginLayoutParams marginParams, RecyclerView recyclerView, View view, InputBox inputBox) {
        this.owner = owner;
        this.marginParams = marginParams;
        this.recyclerView = recyclerView;
        this.view = view;
        this.inputBox = inputBox;
        // Margin and padding are captured when the listener is created, so it must be built before
        // the animation changes them; the end handler restores or builds on these snapshots.
        this.initialTopMargin = marginParams.topMargin;
        this.initialBottomPadding = recyclerView.getPaddingBottom();
    }

    public void onAnimationEnd(Animator animator) {
        this.marginParams.topMargin = this.initialTopMargin;
        this.view.setLayoutParams(this.marginParams);
        this.view.setVisibility(View.GONE);

        RecyclerView recyclerView = this.recyclerView;
        // Bottom padding becomes the input box height plus the captured original padding, e.g. a
        // 120 px box and 16 px padding give 136.
        recyclerView.setPadding(recyclerView.getPaddingLeft(), recyclerView.getPaddingTop(), recyclerView.getPaddingRight(), this.inputBox.getHeight()+initialBottomPadding);
        owner.animationState = ChallengeDetailsAdapter.AnimationState.EXITED;
    }

    public void onAnimationStart(Animator animator) {
        owner.animationState = ChallengeDetailsAdapter.AnimationState.EXITING;
    }
}
