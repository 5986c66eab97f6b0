// Stand-in for Firebase Remote Config's component (not served): holds the default Remote Config.
package lm

import android.content.Context

class p_2(private val context: Context) {
    private val default by lazy { g_2(context) }

    /** The default Remote Config instance. */
    fun b(): g_2 = default
}
