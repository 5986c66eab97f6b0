package channels

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * Builds the notification channel of the given id (API 26 and up); callers set its description.
 */
object NotificationChannelFactory {
    fun create(id: String) = NotificationChannel(id, id, NotificationManager.IMPORTANCE_HIGH)
}
