// Stand-in for Play services' lifecycle callback of a task (internal, not public API): cancels
// the listeners it holds when the activity stops.
package bi

import apiclient.CallbackFragments
import java.lang.ref.WeakReference

class TaskOnStopCallback(host: CallbackFragments) : CallbackFragments.Callback {
    val listeners = ArrayList<WeakReference<SuccessListenerEntry>>()

    init {
        host.addCallback("TaskOnStopCallback", this)
    }

    override fun onStop() {
        synchronized(listeners) {
            listeners.forEach { it.get()?.cancel() }
            listeners.clear()
        }
    }
}
