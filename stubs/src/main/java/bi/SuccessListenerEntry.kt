// Stand-in for Play services' queued success listener (internal, not public API): runs the
// listener on its executor unless it was cancelled.
package bi

import java.util.concurrent.Executor

class SuccessListenerEntry(private val executor: Executor, listener: f_2) {
    @Volatile
    var listener: f_2? = listener

    fun onComplete(result: Any?) {
        executor.execute { listener?.a(result) }
    }

    fun cancel() {
        listener = null
    }
}
