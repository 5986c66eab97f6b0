package app.bridge

import android.util.Log
import app.analytics.ErrorListener

/**
 * The graph's ErrorListener: logs the message it is given.
 */
class UserIdCallback : ErrorListener {
    override fun onError(message: String) {
        Log.w("UserIdCallback", message)
    }
}
