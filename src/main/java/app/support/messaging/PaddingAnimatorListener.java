/*
 * Animates a list's top padding. On each frame the animator's current integer value becomes the
 * top padding, while left, right and bottom stay at the values the list had when the listener was
 * created.
 */
package app.support.messaging;

import android.animation.ValueAnimator;

import androidx.recyclerview.widget.RecyclerView;

final public class PaddingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final RecyclerView recyclerView;
    public final ValueAnimator animator;
    public final int paddingLeft;
    public final int paddingRight;
    public final int paddingBottom;

    public PaddingAnimatorListener(RecyclerView recyclerView, ValueAnimator animator) {
        this.recyclerView = recyclerView;
        this.animator = animator;
        this.paddingLeft = recyclerView.getPaddingLeft();
        this.paddingRight = recyclerView.getPaddingRight();
        this.paddingBottom = recyclerView.getPaddingBottom();
    }

    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // Reads from the animator given at construction, not the one passed in, and the cast
        // requires that animator to produce Integer values.
        int paddingTop = (Integer) this.animator.getAnimatedValue();
        this.recyclerView.setPadding(this.paddingLeft, paddingTop, this.paddingRight, this.paddingBottom);
    }
}
