/*
 * Fades the streak fragment's text view to full opacity over 300 ms, then hands off to
 * StreakEnableRunnable.
 */
package app.weldelio.listeners;

import com.weldalio.android.presentation.view.fragments.weldelio.WeldeLioStreakFragment;

import kotlin.reflect.KProperty;

public final class StreakAnimationRunnable implements Runnable {
    public final WeldeLioStreakFragment fragment;

    public StreakAnimationRunnable(WeldeLioStreakFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Enabling waits for the end action, so the view keeps its earlier enabled state until the
        // fade-in finishes.
        this.fragment.getBinding().text.animate().alpha(1.0f).setDuration(300L).withEndAction(new StreakEnableRunnable(this.fragment)).start();
    }
}
