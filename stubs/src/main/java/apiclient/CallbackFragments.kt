// Stand-in for Play services' LifecycleCallback host (internal, not public API): one host per
// activity, holding named callbacks that are told when the activity stops.
package apiclient

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import java.util.WeakHashMap

class CallbackFragments private constructor() : DefaultLifecycleObserver {
    interface Callback {
        fun onStop()
    }

    private val callbacks = HashMap<String, Callback>()

    fun findCallback(type: Class<*>, tag: String): Any? = callbacks[tag]?.takeIf { type.isInstance(it) }

    fun addCallback(tag: String, callback: Callback) {
        callbacks[tag] = callback
    }

    override fun onStop(owner: LifecycleOwner) {
        callbacks.values.forEach { it.onStop() }
    }

    companion object {
        private val hosts = WeakHashMap<Any, CallbackFragments>()

        @JvmStatic
        fun getFragment(wrapper: ActivityWrapper): CallbackFragments = synchronized(hosts) {
            hosts.getOrPut(wrapper.activity) {
                CallbackFragments().also { wrapper.activity.lifecycle.addObserver(it) }
            }
        }
    }
}
