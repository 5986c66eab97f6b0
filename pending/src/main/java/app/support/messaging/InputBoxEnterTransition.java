/*
 * Tracks the scene transition that brings the input box in. On start the owner is marked ENTERING;
 * on end the list's padding is grown to clear the header and input box, and the owner is marked
 * ENTERED.
 */
package app.support.messaging;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import transition.SceneTransition;
import transition.TransitionCallbacks;
import zendesk.classic.messaging.ui.InputBox;

final public class InputBoxEnterTransition extends TransitionCallbacks {
    public final ChallengeDetailsAdapter owner;
    public final RecyclerView recyclerView;
    public final View header;
    public final InputBox inputBox;
    public final int initialPaddingTop;

    public InputBoxEnterTransition(ChallengeDetailsAdapter owner, RecyclerView recyclerView, View header, InputBox inputBox) {
        this.owner = owner;
        this.recyclerView = recyclerView;
        this.header = header;
        this.inputBox = inputBox;
        // Captured before the transition, so the end handler measures filler space against the
        // padding the list had before the header was added.
        this.initialPaddingTop = recyclerView.getPaddingTop();
    }

    @Override
    public final void onTransitionStart(@NonNull SceneTransition transition) {
        owner.animationState = ChallengeDetailsAdapter.AnimationState.ENTERING;
    }

    @Override
    public final void onTransitionEnd(@NonNull SceneTransition transition) {
        RecyclerView rv = this.recyclerView;
        int left = rv.getPaddingLeft();
        int top = rv.getPaddingTop();
        int right = rv.getPaddingRight();

        int headerHeight = this.header.getHeight();
        int inputBoxHeight = this.inputBox.getHeight();
        int rvHeight = rv.getHeight();
        // compute distance vertical scroll offset to the bottom (filler space)
        int bottom = rvHeight-rv.computeVerticalScrollRange()-this.initialPaddingTop;

        // Takes the larger of input box height and filler: a 1000 px list with 600 px scroll range
        // and 20 px start padding leaves 380, so a 150 px box gives 380.
        rv.setPadding(left, top+headerHeight, right, Math.max(inputBoxHeight, bottom));
        owner.animationState = ChallengeDetailsAdapter.AnimationState.ENTERED;
    }
}
