/*
 * Schedules and cancels exact wake-up alarms that send broadcasts to AlarmReceiver, and reports
 * whether notifications and exact alarms are allowed. Each alarm Intent carries a "type" extra and
 * a "day" extra. Its request code is what lets stopTimer and startTrial rebuild a matching
 * PendingIntent and cancel it. The constructor creates the notification channels and caches the
 * system services that every method uses.
 */
package app.bridge

import android.app.AlarmManager
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationManagerCompat
import app.analytics.PurchaseStore
import app.helpers.AppUtils
import com.weldalio.android.R
import com.weldalio.android.notification.AlarmReceiver
import java.util.Calendar

class AlarmReminderScheduler(
    val context: Context
) : PurchaseStore {

    private val alarmManager: AlarmManager
    private val notificationManager: NotificationManager

    init {
        // Channels exist only from Android O; creating a channel whose ID already exists keeps the
        // user's importance setting, so constructing this class again is harmless.
        notificationManager = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            val trainingChannel = app.bridge.ChannelsHelper.trainingChannel(
                context.getString(R.string.training_reminders_channel_name)
            ).apply {
                description = context.getString(R.string.training_reminders_channel_description)
            }
            val rendatiaChannel = app.bridge.ChannelsHelper.rendatiaChannel(
                context.getString(R.string.rendatia_training_reminders_channel_name)
            ).apply {
                description = context.getString(R.string.rendatia_training_channel_description)
            }

            manager.createNotificationChannel(trainingChannel)
            manager.createNotificationChannel(rendatiaChannel)
            manager
        } else {
            context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        }
        alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
    }

    override fun isPurchased(channelId: String): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // True only when app notifications are on and the channel exists with importance other
            // than NONE; an unknown channel ID gives false.
            val notificationChannel = isReady() and (notificationManager.getNotificationChannel(channelId)?.let { it.importance != NotificationManager.IMPORTANCE_NONE } ?: false)
            notificationChannel
        } else {
            isReady()
        }
    }

    /**
     * Cancels the setDelay alarm: extras are ignored when PendingIntents are matched, so the same
     * component and request code 401 are enough.
     */
    override fun startTrial() {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("type", 3)
        val pendingIntent = PendingIntent.getBroadcast(context, 401, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        pendingIntent?.cancel()
        alarmManager.cancel(pendingIntent)
    }

    override fun endTrial() {
        val installTime = AppUtils.getFirstInstallTime(context)
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = installTime
        calendar.add(Calendar.HOUR_OF_DAY, 24)
        // Fires exactly 24 hours after first install, e.g. installed at 10:00 fires at 10:00 the
        // next day; if that moment has passed, nothing is scheduled.
        if ((calendar.timeInMillis - System.currentTimeMillis()) < 0) return

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("day", 1)
        intent.putExtra("type", 2)
        // stopTimer cancels this alarm through request code 301.
        val pendingIntent = PendingIntent.getBroadcast(context, 301, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }

    /**
     * Each day gets its own request code, so these five alarms don't replace one another.
     */
    override fun restorePurchases() {
        scheduleDayReminder(1)
        scheduleDayReminder(3)
        scheduleDayReminder(7)
        scheduleDayReminder(14)
        scheduleDayReminder(30)
    }

    /**
     * l is an epoch-millisecond time; scheduling the same PendingIntent again replaces the earlier
     * alarm.
     */
    override fun setDelay(l: Long) {
        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("day", 1000)
        intent.putExtra("type", 3)
        val pendingIntent = PendingIntent.getBroadcast(context, 401, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        val alarmManager = context.getSystemService(Context.ALARM_SERVICE) as AlarmManager
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, l, pendingIntent)
    }

    /**
     * Below Android S no permission check applies, so the result is always true there.
     */
    override fun isRunning(): Boolean {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            alarmManager.canScheduleExactAlarms()
        } else {
            true
        }
    }

    /**
     * Cancels the day reminders (101 to 130), the evening reminders (201 to 209) and the install
     * alarm (301) with extra-less Intents, which still match.
     */
    override fun stopTimer() {
        val intent = Intent(context, AlarmReceiver::class.java)
        val requestCodes = listOf(101, 103, 107, 114, 130)

        requestCodes.forEach { requestCode ->
            val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            pendingIntent?.cancel()
            alarmManager.cancel(pendingIntent)
        }

        val intent2 = Intent(context, AlarmReceiver::class.java)
        val restoreCodes: MutableList<Int> = mutableListOf(201, 202, 203, 204, 205, 206, 207, 208, 209)
        restoreCodes.forEach { requestCode ->
            val pendingIntent2 = PendingIntent.getBroadcast(context, requestCode, intent2, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
            pendingIntent2?.cancel()
            alarmManager.cancel(pendingIntent2)
        }



        val intent3 = Intent(context, AlarmReceiver::class.java)
        val pendingIntent3 = PendingIntent.getBroadcast(context, 301, intent3, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)

        pendingIntent3?.cancel()
        alarmManager.cancel(pendingIntent3)
    }

    override fun isReady(): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    /**
     * Only days still ahead get scheduled, because scheduleEveningReminder drops past times.
     */
    override fun pauseTimer() {
        scheduleEveningReminder(1)
        scheduleEveningReminder(2)
        scheduleEveningReminder(3)
        scheduleEveningReminder(4)
        scheduleEveningReminder(5)
        scheduleEveningReminder(6)
        scheduleEveningReminder(7)

        scheduleEveningReminder(14)
        scheduleEveningReminder(30)
    }

    /**
     * Targets install date plus day at 19:21:00 local time. Calendar is lenient, so day-of-year
     * 360 plus 7 in a 365-day year becomes day 2 of the next year.
     */
    private fun scheduleEveningReminder(day: Int) {
        val installTime = AppUtils.getFirstInstallTime(context)
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = installTime

        calendar.set(
            Calendar.DAY_OF_YEAR,
            calendar.get(Calendar.DAY_OF_YEAR) + day
        )
        calendar.set(Calendar.HOUR_OF_DAY,19)
        calendar.set(Calendar.MINUTE, 21)
        calendar.set(Calendar.SECOND, 0)

        if ((calendar.timeInMillis - System.currentTimeMillis()) < 0) return

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("day", day)
        intent.putExtra("type", 1)

        // Day 30 and any unlisted day share 209.
        val requestCode = when (day) {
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

        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }

    /**
     * Counted from now rather than install, so with day at least 1 the target is a later date and
     * never in the past.
     */
    private fun scheduleDayReminder(day: Int) {
        val calendar: Calendar = Calendar.getInstance()
        calendar.timeInMillis = System.currentTimeMillis()

        calendar.set(
            Calendar.DAY_OF_YEAR,
            calendar.get(Calendar.DAY_OF_YEAR) + day
        )

        calendar.set(Calendar.HOUR_OF_DAY, 19)
        calendar.set(Calendar.MINUTE, 21)
        calendar.set(Calendar.SECOND, 0)

        val intent = Intent(context, AlarmReceiver::class.java)
        intent.putExtra("day", day)
        intent.putExtra("type", 0)

        // Day 30 and any unlisted day share 130.
        val requestCode = when (day) {
            1 -> 101
            3 -> 103
            7 -> 107
            14 -> 114
            else -> 130
        }

        val pendingIntent = PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        alarmManager.setExactAndAllowWhileIdle(AlarmManager.RTC_WAKEUP, calendar.timeInMillis, pendingIntent)
    }
}
