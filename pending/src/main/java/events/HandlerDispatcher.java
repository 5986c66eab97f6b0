/*
 * Wraps a pending dispatch task in a ForwardingRunnable created at construction, so the task can
 * be passed where a Runnable is expected. HandlerHolder separately holds one Android Handler.
 */
package events;

import android.os.Handler;

import androidx.annotation.NonNull;

import dispatch.DispatchQueue;

public final class HandlerDispatcher {
    public final ForwardingRunnable runnable;

    public static final class HandlerHolder {
        public final Handler handler;

        public HandlerHolder(@NonNull Handler handler) {
            this.handler = handler;
        }
    }

    public HandlerDispatcher(@NonNull Handler handler, @NonNull DispatchQueue.PendingTask task, int flags) {
        this.runnable = new ForwardingRunnable(this, task);
    }
}
