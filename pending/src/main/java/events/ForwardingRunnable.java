/*
 * Runnable that runs a stored pending dispatch task each time it is run, adding no behavior of its
 * own.
 */
package events;

import dispatch.DispatchQueue;

public final class ForwardingRunnable implements Runnable {
    public final DispatchQueue.PendingTask action;

    public ForwardingRunnable(HandlerDispatcher handlerDispatcher, DispatchQueue.PendingTask task) {
        this.action = task;
    }

    @Override
    public final void run() {
        this.action.run();
    }
}
