/*
 * Reschedules both reminder interactors when the device finishes booting, taking them from the
 * component graph that the application context exposes.
 */
package com.weldalio.android.notification

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di3.ComponentProvider
import app.interactors.SetUpNotificationInteractor
import app.interactors.ReminderTask as SetUpPottyRemindersInteractor
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class AlarmBootReceiver : BroadcastReceiver() {

    private var reminderScheduler: SetUpNotificationInteractor? = null

    private var alarmScheduler: SetUpPottyRemindersInteractor? = null

    override fun onReceive(context: Context, intent: Intent) {
        // Any other action is ignored, and the application context must implement
        // ComponentProvider or the cast throws.
        if (intent.action == Intent.ACTION_BOOT_COMPLETED) {
            val graph = (context.applicationContext as ComponentProvider).getComponent()
            reminderScheduler = graph.setUpNotificationInteractor
            alarmScheduler = graph.rendatiaReminderTask
            // Restores the scheduled reminders after a reboot
            GlobalScope.launch(Dispatchers.IO) {
                reminderScheduler?.execute()
            }
            // This call runs on the receiver's own thread right after the IO coroutine is
            // launched, so the two interactors may run at the same time.
            alarmScheduler?.execute()
        }
    }

}
