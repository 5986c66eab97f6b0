// Stand-in for Play services' task implementation (its internals are not public API): a result
// and the queue of listeners that get it once the task is complete.
package bi

class LinkTask<T> {
    val listenerQueue = ArrayList<SuccessListenerEntry>()
    private var done = false
    private var result: T? = null

    fun complete(value: T) {
        result = value
        done = true
    }

    /** Hands the result to each queued listener once, when the task is complete. */
    fun notifyIfComplete() {
        if (!done) return
        val listeners = synchronized(listenerQueue) { ArrayList(listenerQueue).also { listenerQueue.clear() } }
        listeners.forEach { it.onComplete(result) }
    }
}
