/*
 * Intercepts OneSignal remote pushes before they are displayed. A push whose additionalData has no
 * "id" key is shown as a local trainer notification that opens MainActivity with an isDogTrainer
 * extra, and ExpertsChatEvents is signalled. A push that has the key is left for OneSignal to
 * show. Either way complete is called once, and it passes the notification only in the second
 * case.
 */
package com.weldalio.android.notification

import app.analytics.UserPreferences
import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.trainer.TrainerChannel
import com.weldalio.android.R
import com.weldalio.android.presentation.view.activity.MainActivity
import com.onesignal.OSNotificationReceivedEvent
import com.onesignal.OneSignal
import app.di3.ComponentProvider
import app.experts.ExpertsChatEvents
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat

class OneSignalNotificationExtenderService : OneSignal.OSRemoteNotificationReceivedHandler {

    private var settings: UserPreferences? = null

    override fun remoteNotificationReceived(context: Context, receivedResult: OSNotificationReceivedEvent?) {
        settings = (context.applicationContext as ComponentProvider).getComponent().preferences
        // With a null event nothing is posted and complete is never called.
        if (receivedResult != null) {
            val notification = receivedResult.notification
            val isIdProvided = notification.additionalData.has("id")
            if (!isIdProvided) {
                // Notification channels exist only from Android 8 on, and creating an existing
                // channel again only updates its name and description, so the vibration settings
                // take effect only from the first creation.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val channelID: String = context.getString(R.string.dog_trainer) //trainer
                    val name: CharSequence = context.getString(R.string.zen_desk_push_notification_title)
                    val description = name.toString()
                    val channel = TrainerChannel.createChannel(channelID)
                    channel.description = description
                    channel.enableVibration(true)
                    // The pattern alternates off and on in milliseconds, starting with a 100 ms
                    // wait.
                    channel.vibrationPattern = longArrayOf(100, 200, 100, 200)
                    val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                    notificationManager.createNotificationChannel(channel)
                }
                // Create an Intent for the activity you want to start
                val resultIntent = Intent(context, MainActivity::class.java)
                // NEW_TASK combined with CLEAR_TASK makes a tap clear any existing task of the
                // activity and start MainActivity at the root of a fresh one.
                resultIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                resultIntent.putExtras(Bundle().apply { putString("isDogTrainer", "isDogTrainer") })
                // Create the PendingIntent
                val resultPendingIntent = PendingIntent.getActivity(context, 321516, resultIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)

                // Create the remote NotificationBuilder
                val builder = NotificationCompat.Builder(context, "DOG_TRAINER_NOTIFICATION").apply {
                    setSmallIcon(R.drawable.ic_stat_onesignal_default)
                    setContentTitle(notification.title)
                    setContentText(notification.body)
                    setStyle(
                        NotificationCompat.BigTextStyle().also { style ->
                            style.bigText(notification.body)
                        }
                    )
                    setPriority(Notification.PRIORITY_DEFAULT)
                    setColor(context.getColor(R.color.colorPrimary))
                    setContentIntent(resultPendingIntent)
                    setAutoCancel(true)
                }
                // The fixed id 321516 is also the PendingIntent request code, so each new trainer
                // push replaces the previous one instead of stacking.
                NotificationManagerCompat.from(context).notify(321516, builder.build())
                ExpertsChatEvents.events.tryEmit(Unit)
            }
            // Passing null tells OneSignal not to display the push itself, which avoids a
            // duplicate of the local notification posted above.
            receivedResult.complete(if (isIdProvided) notification else null)
        }

    }

}
