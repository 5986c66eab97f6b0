/*
 * Creates one DeepLinkHandler from the install time and both preference stores. The handler is
 * exposed as attributionTracker, which AttributionCallback reads for each emitted map.
 */
package app.interactors

import app.analytics.SettingsHolder as AttributionListener
import app.analytics.SettingsStore
import app.analytics.UserPreferences
import app.deeplink.DeepLinkHandler

class AnalyticsAttribution(
    installTimeMillis: Long, private val analyticsAttributionResolver: AttributionListener,
    preferenceManager: UserPreferences,
    encryptedPreferenceManager: SettingsStore
) {
    val attributionTracker: DeepLinkHandler = DeepLinkHandler(
        installTimeMillis, preferenceManager,
        encryptedPreferenceManager
    )
}
