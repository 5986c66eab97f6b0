/*
 * Process-wide tracker of whether the app's UI is in the foreground, reporting each change to
 * registered listeners. register hooks the shared INSTANCE into an application's activity and
 * component callbacks, at most once. A UI-hidden trim-memory callback flips wasBackground from
 * false to true and notifies with true. The next activity creation or resume flips it back and
 * notifies with false. compareAndSet ensures each switch is reported once, even when several
 * activities resume in a row.
 */
package apiclient;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentCallbacks2;
import android.content.res.Configuration;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ForegroundTracker implements Application.ActivityLifecycleCallbacks, ComponentCallbacks2 {
    /**
     * Shared instance; its monitor guards the listener list and the registered flag.
     */
    public static final ForegroundTracker INSTANCE  = new ForegroundTracker();

    /**
     * True from a UI-hidden trim until the next activity create or resume. compareAndSet on it
     * decides which single callback reports the switch.
     */
    public final AtomicBoolean wasBackground = new AtomicBoolean();
    /**
     * Set on every create or resume and cleared only on a UI-hidden trim; no method here reads it.
     */
    public final AtomicBoolean isForeground = new AtomicBoolean();
    public final ArrayList listeners = new ArrayList();
    public boolean registered = false;

    public static void register(@NonNull Application application) {
        ForegroundTracker foregroundTracker = INSTANCE;
        synchronized (foregroundTracker) {
            // Skipping repeat calls keeps each lifecycle callback from being delivered more than
            // once.
            if (!foregroundTracker.registered) {
                application.registerActivityLifecycleCallbacks(foregroundTracker);
                application.registerComponentCallbacks(foregroundTracker);
                foregroundTracker.registered = true;
            }
        }
    }


    public final void addListener(@NonNull ForegroundListener callbacks) {
        // Locks on INSTANCE rather than this, so every instance shares the lock that register
        // uses.
        synchronized (INSTANCE) {
            this.listeners.add(callbacks);
        }
    }

    public final void notifyListeners(boolean inBackground) {
        // Listeners run while the lock is held. Since size is read before the loop, a listener
        // added during a notification is not called until the next one.
        synchronized (INSTANCE) {
            ArrayList arrayList = this.listeners;
            int size = arrayList.size();
            int i = 0;
            while (i < size) {
                Object obj = arrayList.get(i);
                i++;
                ((ForegroundListener) obj).onForegroundChanged(inBackground);
            }
        }
    }

    public final void onActivityCreated(@NonNull Activity activity, Bundle bundle) {
        // Only the first create or resume after a hidden trim sees true, so two resumes in a row
        // notify once.
        boolean compareAndSet = this.wasBackground.compareAndSet(true, false);
        this.isForeground.set(true);
        if (compareAndSet) {
            notifyListeners(false);
        }
    }

    public final void onActivityDestroyed(@NonNull Activity activity) {
    }

    public final void onActivityPaused(@NonNull Activity activity) {
    }

    public final void onActivityResumed(@NonNull Activity activity) {
        boolean compareAndSet = this.wasBackground.compareAndSet(true, false);
        this.isForeground.set(true);
        if (compareAndSet) {
            notifyListeners(false);
        }
    }

    public final void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    public final void onActivityStarted(@NonNull Activity activity) {
    }

    public final void onActivityStopped(@NonNull Activity activity) {
    }

    public final void onConfigurationChanged(@NonNull Configuration configuration) {
    }

    public final void onLowMemory() {
    }

    public final void onTrimMemory(int i) {
        // Other trim levels are ignored. compareAndSet(false, true) stops repeated UI-hidden trims
        // from notifying again before an activity returns.
        if (i == TRIM_MEMORY_UI_HIDDEN && this.wasBackground.compareAndSet(false, true)) {
            this.isForeground.set(false);
            notifyListeners(true);
        }
    }

    public interface ForegroundListener {
        /**
         * inBackground is true when the UI has just been hidden and false when an activity comes
         * back.
         */
        void onForegroundChanged(boolean inBackground);
    }
}
