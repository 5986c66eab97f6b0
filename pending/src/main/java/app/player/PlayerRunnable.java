package app.player;

public final class PlayerRunnable implements Runnable {
    /**
     * run() casts task to PendingTask; other Task types throw.
     */
    public final TaskQueue.Task task;

    // The two values are not used here.
    public PlayerRunnable(TaskQueue.Task task, long firstValue, long secondValue) {
        this.task = task;
    }

    @Override
    public final void run() {
        ((TaskQueue.PendingTask) this.task).execute();
    }
}
