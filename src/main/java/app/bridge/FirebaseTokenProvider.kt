/*
 * Fetches the Firebase Cloud Messaging token asynchronously, then passes it, or null on failure,
 * to the callback.
 */
package app.bridge

import app.analytics.ResultListener
import com.google.firebase.messaging.FirebaseMessaging

class FirebaseTokenProvider : ResultListener {
    override fun onResult(callback: (String?) -> Unit) {
        FirebaseMessaging.getInstance().token
            .addOnCompleteListener(
                TaskCompleteListener(callback)
            )
    }
}
