package diagnostics

import android.util.Log

/** Warnings about a state that should not arise but is survived, such as a drag's leftover scroll. */
object DebugLog {
    fun warn(message: String) {
        Log.w("DebugLog", message)
    }
}
