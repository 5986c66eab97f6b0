/*
 * Recomputes the stored feeding phase when the device locale changes, and ignores every other
 * broadcast action.
 */
package app.helpers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import app.analytics.UserPreferences
import app.di3.ComponentProvider
import com.weldalio.android.R

class LocaleChangeReceiver : BroadcastReceiver() {
    private var preferences: UserPreferences? = null
    override fun onReceive(context: Context, intent: Intent) {
        if (intent.action == Intent.ACTION_LOCALE_CHANGED) {
            // Throws ClassCastException if the application does not implement ComponentProvider.
            val component = context.applicationContext as ComponentProvider
            preferences = component.getComponent().preferences
            preferences?.setReportsEnabled(true)
            // The language string from resources is passed to updateFeedingLanguage, which may
            // reset the phase.
            preferences?.updateFeedingLanguage(context.getString(R.string.language))
        }
    }
}
