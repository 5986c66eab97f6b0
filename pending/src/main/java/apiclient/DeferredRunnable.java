/*
 * Runnable that stores the resolution task given at construction as its owner.
 */
package apiclient;

public final class DeferredRunnable implements Runnable {
    public final ResolutionTask owner;

    public DeferredRunnable(DialogResultListener listener, ResolutionTask resolutionTask) {
        this.owner = resolutionTask;
    }

    @Override
    public final void run() {
    }
}
