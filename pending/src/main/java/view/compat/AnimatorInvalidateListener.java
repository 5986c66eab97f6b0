/*
 * On every animation frame, invalidates the parent of a container reached through the host
 * listener, so the parent redraws as the animation runs.
 */
package view.compat;

import android.animation.ValueAnimator;
import android.view.View;

import actionbar.DecorActionBar;

public final class AnimatorInvalidateListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewAnimatorUpdateListener host;
    public final View view;

    public AnimatorInvalidateListener(ViewAnimatorUpdateListener host, View view) {
        this.host = host;
        this.view = view;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Any host other than a DecorActionBar.ContainerUpdateListener makes this cast throw
        // ClassCastException.
        DecorActionBar.ContainerUpdateListener listener = (DecorActionBar.ContainerUpdateListener) this.host;
        View parent = (View) listener.outer.container.getParent();
        parent.invalidate();
    }
}
