package com.weldalio.android.notification

import android.app.AlarmManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Looper
import com.google.firebase.provider.FirebaseInitProvider
import com.weldalio.android.R
import com.weldalio.android.afterSplash
import com.weldalio.android.presentation.view.activity.MainActivity
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import app.bridge.PreferencesSettingsStore
import com.onesignal.OSNotification
import com.onesignal.OSNotificationReceivedEvent
import org.json.JSONObject

/**
 * Notifications: after a reboot a free user's reminders are scheduled again as exact alarms; the alarm
 * that fires posts its reminder on the training channel, and the reminder opens MainActivity with its day.
 * A push without an id becomes a local notification that opens the trainer chat.
 */
@RunWith(RobolectricTestRunner::class)
class ReminderNotificationsTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun bootSchedulesTheRemindersAndAFiredOnePostsOnItsChannel() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        // Installed just now, with exact alarms allowed.
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = System.currentTimeMillis()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager)

        AlarmBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        fun day3() = alarms.scheduledAlarms.map { shadowOf(it.operation).savedIntent }.firstOrNull { it.getIntExtra("day", 0) == 3 }
        for (i in 0 until 100) {
            if (day3() != null) break
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        }
        val fired = day3()!!
        assertEquals(AlarmReceiver::class.java.name, fired.component!!.className)

        AlarmReceiver().onReceive(app, fired)
        val manager = app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notifications = shadowOf(manager)
        val posted = notifications.allNotifications.single()
        assertEquals("TRAINING_REMINDERS_ID", posted.channelId)
        assertTrue(manager.getNotificationChannel("TRAINING_REMINDERS_ID") != null)
        assertEquals(app.getString(R.string.notify_7d_3), posted.extras.getCharSequence("android.text").toString())
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals(3, opens.getIntExtra("day", 0))
    }

    @Test
    fun aPaidUserGetsNoReminders() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).firstInstallTime = System.currentTimeMillis()
        ShadowAlarmManager.setCanScheduleExactAlarms(true)
        // Splash's start-up writes "freeUser" on its own threads, so the paid state is set once splash has left.
        Robolectric.buildActivity(MainActivity::class.java).setup().get().afterSplash()
        PreferencesSettingsStore(app).setWifiOnly(false) // "freeUser": sign-in found a paid account
        AlarmBootReceiver().onReceive(app, Intent(Intent.ACTION_BOOT_COMPLETED))
        Thread.sleep(1500)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        // Only the training program's own reminder (type 3) may stand.
        val alarms = shadowOf(app.getSystemService(Context.ALARM_SERVICE) as AlarmManager).scheduledAlarms
        assertTrue(alarms.none { shadowOf(it.operation).savedIntent.getIntExtra("type", 3) != 3 })
    }

    @Test
    fun aPushWithoutAnIdBecomesALocalNotificationThatOpensTheTrainerChat() {
        Robolectric.setupContentProvider(FirebaseInitProvider::class.java, "com.weldalio.android.firebaseinitprovider")
        Robolectric.buildActivity(MainActivity::class.java).setup()
        val notifications = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
        // OneSignal hands each push to the extender that the manifest names.
        val withId = OSNotificationReceivedEvent(OSNotification("Trainer", "Hi", JSONObject().put("id", "7")))
        OneSignalNotificationExtenderService().remoteNotificationReceived(app, withId)
        assertTrue(withId.isCompleted && notifications.allNotifications.isEmpty())

        val withoutId = OSNotificationReceivedEvent(OSNotification("Trainer", "Your answer is ready", JSONObject()))
        OneSignalNotificationExtenderService().remoteNotificationReceived(app, withoutId)
        val posted = notifications.allNotifications.single()
        // On a channel that the app created: Android 8+ drops a notification on any other.
        assertTrue(posted.channelId, (app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).getNotificationChannel(posted.channelId) != null)
        assertEquals("Your answer is ready", posted.extras.getCharSequence("android.text").toString())
        val opens = shadowOf(posted.contentIntent).savedIntent
        assertEquals(MainActivity::class.java.name, opens.component!!.className)
        assertEquals("isDogTrainer", opens.getStringExtra("isDogTrainer"))
    }
}
