// Stand-in for Firebase Remote Config's defaults cache (not served): keeps the last container put.
package lm

import com.google.firebase.remoteconfig.internal.b_2
import java.util.concurrent.Executor
import org.json.JSONObject

class DefaultsCache {
    @Volatile var values: JSONObject? = null
        private set
    private var container: b_2? = null

    /** Puts the container; the values are readable at once. */
    fun d(container: b_2): DefaultsCache {
        this.container = container
        values = container.a
        return this
    }

    /** Runs the continuation on the executor once the put is done (it already is). */
    fun k(executor: Executor, continuation: c_2): DefaultsCache {
        val put = container
        executor.execute { continuation.a(put) }
        return this
    }
}
