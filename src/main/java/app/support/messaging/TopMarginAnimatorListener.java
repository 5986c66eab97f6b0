/*
 * On each frame, writes the animator's integer value into the top margin and requests layout so
 * the change shows; the params object is changed in place, so it must be the one the view uses.
 */
package app.support.messaging;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final public class TopMarginAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.MarginLayoutParams marginParams;
    public final View view;

    public TopMarginAnimatorListener(View view, ViewGroup.MarginLayoutParams marginParams) {
        this.marginParams = marginParams;
        this.view = view;
    }

    public final void onAnimationUpdate(ValueAnimator animator) {
        this.marginParams.topMargin = (Integer)animator.getAnimatedValue();
        this.view.requestLayout();
    }
}
