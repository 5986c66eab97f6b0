package app.bridge

import android.app.NotificationChannel
import android.app.NotificationManager

/**
 * The reminder channels that AlarmReceiver posts on (API 26 and up).
 */
object ChannelsHelper {
    fun trainingChannel(name: String) =
        NotificationChannel("TRAINING_REMINDERS_ID", name, NotificationManager.IMPORTANCE_DEFAULT)

    fun rendatiaChannel(name: String) =
        NotificationChannel("RENDATIA_PROGRAM_REMINDER_ID", name, NotificationManager.IMPORTANCE_DEFAULT)
}
