/*
 * Turns on the sync setting in the app's preferences whenever this broadcast arrives, ignoring the
 * intent's contents.
 */
package com.weldalio.android.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.di3.ComponentProvider
import app.analytics.UserPreferences

class ShareReceiverResult : BroadcastReceiver() {
    private var shareResultHandler: UserPreferences? = null

    override fun onReceive(context: Context, intent: Intent?) {
        // The application context must implement ComponentProvider or this cast throws.
        shareResultHandler =
            (context.applicationContext as ComponentProvider).getComponent().preferences
        shareResultHandler?.setSyncEnabled(true)
    }
}
