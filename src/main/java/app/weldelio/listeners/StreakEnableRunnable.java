/*
 * Enables the streak fragment's text view; StreakAnimationRunnable runs it as the end action of
 * the fade-in.
 */
package app.weldelio.listeners;

import com.weldalio.android.presentation.view.fragments.weldelio.WeldeLioStreakFragment;

import kotlin.reflect.KProperty;

public final class StreakEnableRunnable implements Runnable {
    public final WeldeLioStreakFragment fragment;

    public StreakEnableRunnable(WeldeLioStreakFragment fragment) {
        this.fragment = fragment;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // The binding is fetched when this runs, not when the runnable is built.
        this.fragment.getBinding().text.setEnabled(true);
    }
}
