/*
 * Turns a fired reminder alarm into a system notification that opens MainActivity. The broadcast's
 * day and type extras choose a notification id, which is also the PendingIntent request code,
 * along with the text and the channel. Settings and language checks may drop the alarm before
 * anything is built. For RENDATIA_PROGRAM the receiver also runs the reminder task from the
 * component graph again before posting.
 */
package com.weldalio.android.notification

import app.analytics.UserPreferences
import android.app.Notification
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.weldalio.android.R
import com.weldalio.android.models.domain.NotificationType
import com.weldalio.android.presentation.view.activity.MainActivity
import app.di3.ComponentProvider
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import app.interactors.ReminderTask as SetUpPottyRemindersInteractor

class AlarmReceiver : BroadcastReceiver() {

    /**
     * Both fields are refilled from the component graph on every broadcast, so nothing carries
     * over between calls.
     */
    private var settings: UserPreferences? = null

    private var alarmScheduler: SetUpPottyRemindersInteractor? = null

    override fun onReceive(context: Context, intent: Intent) {
        // The application context must implement ComponentProvider, and the component is fetched
        // once for each field.
        settings = (context.applicationContext as ComponentProvider).getComponent().preferences
        alarmScheduler = (context.applicationContext as ComponentProvider).getComponent().rendatiaReminderTask
        // Missing extras read as 0, which leads to the fallback branches below. Both values are
        // read here because the next line's local intent hides the broadcast intent parameter.
        val day = intent.getIntExtra("day", 0)
        val type = intent.getIntExtra("type", 0)
        val currentNotification = NotificationType.fromValue(type)
        // From here on, intent names the activity intent, which carries the same day and type so
        // that MainActivity can tell which reminder was tapped.
        val intent = Intent(context, MainActivity::class.java)
        intent.putExtras(Bundle().apply {
            putInt("day", day)
            putInt("type", type)
        })
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        // Ids are grouped by type: DAY7 in the 1xx range, WEEK in 2xx, SINGLE 301, RENDATIA_PROGRAM
        // 401. Unlisted days share a fallback id, e.g. DAY7 day 30 gives 130 and WEEK day 30 gives
        // 209.
        val notificationId = when (currentNotification) {
            NotificationType.RENDATIA_PROGRAM -> 401
            // The when has no else branch, so it must cover every NotificationType; for example
            // DEFAULT day 3 gives 103 and DAY7 day 5 gives 205.
            NotificationType.DEFAULT -> {
                when (day) {
                    1 -> 101
                    3 -> 103
                    7 -> 107
                    14 -> 114
                    else -> 130
                }
            }
            NotificationType.DAY7 -> {
                when (day) {
                    1 -> 201
                    2 -> 202
                    3 -> 203
                    4 -> 204
                    5 -> 205
                    6 -> 206
                    7 -> 207
                    14 -> 208
                    else -> 209
                }
            }
            NotificationType.SINGLE -> 301
        }
        // Using notificationId as the request code gives each id its own PendingIntent, and
        // FLAG_UPDATE_CURRENT replaces the extras when the same id fires again; DEFAULT days 20
        // and 30 both map to 130 and so share one.
        val pendingIntent = PendingIntent.getActivity(context, notificationId, intent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        // Only RENDATIA_PROGRAM bypasses the review check. If settings is null the comparison is
        // false, so nothing returns here.
        if (settings?.isTrainingRemindersEnabled() == false && currentNotification != NotificationType.RENDATIA_PROGRAM) return
        // DAY7 and SINGLE are shown only when the language resource is "en". WEEK and
        // RENDATIA_PROGRAM are shown for every language.
        if (currentNotification == NotificationType.DEFAULT && context.getString(R.string.language) != "en") return
        // The language check reads the context's resources each time, so the same alarm can be
        // shown or dropped depending on the device locale when it fires.
        if (currentNotification == NotificationType.SINGLE && context.getString(R.string.language) != "en") return
        // DEFAULT and DAY7 build the same layout under the notify_7d title and differ only in the
        // day-keyed text; any unlisted day uses the 30 string, so DEFAULT day 5 shows reminders_30
        // under id 130.
        val notification = when (currentNotification) {
            NotificationType.DEFAULT -> {
                val text = when (day) {
                    1 -> context.getString(R.string.reminders_1)
                    3 -> context.getString(R.string.reminders_3)
                    7 -> context.getString(R.string.reminders_7)
                    14 -> context.getString(R.string.reminders_14)
                    else -> context.getString(R.string.reminders_30)
                }
                // The channel id is a fixed string, and on Android 8 and later the notification
                // appears only if a channel with this id exists.
                NotificationCompat.Builder(context, "TRAINING_REMINDERS_ID").apply {
                    setSmallIcon(R.drawable.ic_stat_onesignal_default)
                    setContentIntent(pendingIntent)
                    setColor(context.getColor(R.color.colorPrimary))
                    setContentTitle(context.getString(R.string.notify_7d))
                    setContentText(text)
                    // BigTextStyle lets the full text expand beyond the single collapsed line that
                    // setContentText shows.
                    setStyle(
                        NotificationCompat.BigTextStyle().also { style ->
                            style.bigText(text)
                        }
                    )
                    // Priority only affects devices below Android 8; later versions take
                    // importance from the channel.
                    setPriority(Notification.PRIORITY_DEFAULT)
                    setAutoCancel(true)
                }.build()
            }
            NotificationType.DAY7 -> {
                val text = when (day) {
                    1 -> context.getString(R.string.notify_7d_1)
                    2 -> context.getString(R.string.notify_7d_2)
                    3 -> context.getString(R.string.notify_7d_3)
                    4 -> context.getString(R.string.notify_7d_4)
                    5 -> context.getString(R.string.notify_7d_5)
                    6 -> context.getString(R.string.notify_7d_6)
                    7 -> context.getString(R.string.notify_7d_7)
                    14 -> context.getString(R.string.notify_7d_14)
                    else -> context.getString(R.string.notify_7d_30)
                }
                NotificationCompat.Builder(context, "TRAINING_REMINDERS_ID").apply {
                    setSmallIcon(R.drawable.ic_stat_onesignal_default)
                    setContentIntent(pendingIntent)
                    setColor(context.getColor(R.color.colorPrimary))
                    setContentTitle(context.getString(R.string.notify_7d))
                    setContentText(text)
                    setStyle(
                        NotificationCompat.BigTextStyle().also { style ->
                            style.bigText(text)
                        }
                    )
                    setPriority(Notification.PRIORITY_DEFAULT)
                    setAutoCancel(true)
                }.build()
            }
            // SINGLE ignores day for its text and always uses id 301, so a new SINGLE alarm
            // replaces any SINGLE notification still on screen.
            NotificationType.SINGLE -> {
                val title = context.getString(R.string.notify_single_title)
                val text = context.getString(R.string.notify_single_description)
                NotificationCompat.Builder(context, "TRAINING_REMINDERS_ID").apply {
                    setSmallIcon(R.drawable.ic_stat_onesignal_default)
                    setContentIntent(pendingIntent)
                    setColor(context.getColor(R.color.colorPrimary))
                    setContentTitle(title)
                    setContentText(text)
                    setStyle(
                        NotificationCompat.BigTextStyle().also { style ->
                            style.bigText(text)
                        }
                    )
                    setPriority(Notification.PRIORITY_DEFAULT)
                    setAutoCancel(true)
                }.build()
            }
            NotificationType.RENDATIA_PROGRAM -> {
                // This runs before the notification is built. Because this type skips every early
                // return, it runs each time the alarm fires for RENDATIA_PROGRAM.
                alarmScheduler?.execute()
                val title = context.getString(R.string.rendatia_reminder_notification_title)
                val text = context.getString(R.string.rendatia_reminder_notification_description)
                // RENDATIA_PROGRAM uses its own channel id, while the other three types share
                // TRAINING_REMINDERS_ID.
                NotificationCompat.Builder(context, "RENDATIA_PROGRAM_REMINDER_ID").apply {
                    setSmallIcon(R.drawable.ic_stat_onesignal_default)
                    setContentIntent(pendingIntent)
                    setColor(context.getColor(R.color.colorPrimary))
                    setContentTitle(title)
                    setContentText(text)
                    setStyle(
                        NotificationCompat.BigTextStyle().also { style ->
                            style.bigText(text)
                        }
                    )
                    setPriority(Notification.PRIORITY_DEFAULT)
                    setAutoCancel(true)
                }.build()
            }
        }
        // Posting under an id that is already shown replaces that notification instead of adding
        // another.
        NotificationManagerCompat.from(context).notify(notificationId, notification)
    }

}
