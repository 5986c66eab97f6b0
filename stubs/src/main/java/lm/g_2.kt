// Stand-in for FirebaseRemoteConfig (Firebase Remote Config is not served, and its server can't be
// had). Values come from the defaults the app sets; fetch-and-activate finds nothing newer, so it
// completes successfully without activating anything.
package lm

import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.concurrent.Executor
import java.util.concurrent.Executors

class g_2(@JvmField val a: Context) {
    /** The executor that settings tasks run on. */
    @JvmField val c: Executor = Executors.newSingleThreadExecutor { Thread(it, "remote-config").apply { isDaemon = true } }
    /** The defaults cache. */
    @JvmField val f = DefaultsCache()
    @Volatile var settings: l_2? = null

    /** Fetch and activate: true only when newer values were activated. */
    fun a(): Task<Boolean> = Tasks.forResult(false)

    /** The string value of a key: its default, or "" when it has none. */
    fun b(key: String): String = f.values?.optString(key, "") ?: ""
}
