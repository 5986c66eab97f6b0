// Stand-in for FirebaseApp as RemoteConfigImpl reaches it (Firebase Remote Config is not served):
// the default app over the running Application, handing out the Remote Config component.
package tk

import android.app.Application
import lm.p_2

class f_2 private constructor(val context: Application) {
    private val remoteConfigComponent by lazy { p_2(context) }

    @Suppress("UNCHECKED_CAST")
    fun <T> b(component: Class<T>): T = when (component) {
        p_2::class.java -> remoteConfigComponent as T
        else -> throw IllegalArgumentException("No component $component")
    }

    companion object {
        private var instance: f_2? = null

        /** The default app over the process's Application, made on first use (and again for a new one). */
        @JvmStatic
        @Synchronized
        fun c(): f_2 {
            val application = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application
            return instance?.takeIf { it.context === application } ?: f_2(application).also { instance = it }
        }
    }
}
