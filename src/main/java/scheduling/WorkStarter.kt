package scheduling

/**
 * What restarting the scheduled work needs: the store that lists the work still active, and the
 * scheduler that schedules each of them again.
 */
interface WorkStarter {
    val store: Store
    val scheduler: Scheduler

    interface Store {
        fun activeContexts(): List<String>
    }

    interface Scheduler {
        fun schedule(id: String, attempt: Int)
    }
}
