package sync

/**
 * Guards work that must not run twice at once; the guarded work is handed in as a [GuardedWork].
 */
interface SyncGuard {
    /** The work run under the guard; its result is handed back to the caller. */
    fun interface GuardedWork {
        fun execute(): Any?
    }
}
