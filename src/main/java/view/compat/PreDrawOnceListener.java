/*
 * attach registers one listener object both for pre-draw and for attach-state changes on the view.
 * The first pre-draw removes both registrations and then runs the action. Detaching first removes
 * both without running it, so the action runs at most once.
 */
package view.compat;

import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Runs an action once, right before the view is next drawn, then removes itself.
 */
public final class PreDrawOnceListener implements ViewTreeObserver.OnPreDrawListener, View.OnAttachStateChangeListener {
    private final View view;
    private final Runnable action;
    /**
     * Replaced on attach, because the view's ViewTreeObserver can change and a dead one can no
     * longer be used.
     */
    public ViewTreeObserver observer;

    public PreDrawOnceListener(View view, Runnable action) {
        this.view = view;
        this.observer = view.getViewTreeObserver();
        this.action = action;
    }

    public static void attach(View view, Runnable action) {
        if (view == null) {
            throw new NullPointerException("view == null");
        }
        PreDrawOnceListener listener = new PreDrawOnceListener(view, action);
        view.getViewTreeObserver().addOnPreDrawListener(listener);
        view.addOnAttachStateChangeListener(listener);
    }

    @Override
    public boolean onPreDraw() {
        // Removing from a ViewTreeObserver that is no longer alive throws IllegalStateException,
        // so in that case the view's current observer is used.
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            ViewTreeObserver observer2 = view.getViewTreeObserver();
            observer2.removeOnPreDrawListener(this);
        }
        view.removeOnAttachStateChangeListener(this);
        // Both registrations are gone before the action runs, so a redraw it triggers does not run
        // it again.
        action.run();
        // Returning true lets this draw pass go ahead.
        return true;
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        observer = view.getViewTreeObserver();
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        if (observer.isAlive()) {
            observer.removeOnPreDrawListener(this);
        } else {
            ViewTreeObserver observer2 = this.view.getViewTreeObserver();
            observer2.removeOnPreDrawListener(this);
        }
        this.view.removeOnAttachStateChangeListener(this);
    }
}
