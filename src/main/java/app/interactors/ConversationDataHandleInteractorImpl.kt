/*
 * Reads one attribution payload from a shared flow and turns its fields into deep-link actions.
 * The DeepLinkHandler is built once in the constructor from the install time and both preference
 * stores, and every call reuses it. conversationHandleProcess waits for the first non-null value
 * and treats it as a string-keyed map. An af_dp link is passed on as a Uri, and a source with
 * deep_link_value is passed on as a pair. Any exception ends the call silently, so callers cannot
 * tell whether anything was applied.
 */
package app.interactors

import android.net.Uri
import app.analytics.SettingsHolder
import app.analytics.SettingsStore
import app.analytics.UserPreferences
import app.deeplink.DeepLinkHandler
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withTimeout

/** The name that the graph and the splash view model use. */
typealias ConversationDataHandleInteractor = ConversationDataHandleInteractorImpl

class ConversationDataHandleInteractorImpl(
    installTime: Long,
    private val analyticsAttributionResolver: SettingsHolder,
    preferenceManager: UserPreferences,
    encryptedPreferenceManager: SettingsStore,
) {
    private val attributionTracker = DeepLinkHandler(
        installTime,
        preferenceManager,
        encryptedPreferenceManager,
    )

    suspend fun conversationHandleProcess() {
        try {
            // After 5000 ms withTimeout throws TimeoutCancellationException, which is an Exception
            // and so is swallowed below.
            withTimeout(5000L) {
                // A value that is not a Map throws ClassCastException here, and the catch absorbs
                // it too.
                val conversionDataMap = analyticsAttributionResolver.getSharedFlow().filterNotNull().first() as Map<String, Any?>
                if (conversionDataMap.isNotEmpty()) {
                    if (conversionDataMap["af_dp"] != null) {
                        attributionTracker.applyHolidayOfferLink(
                            Uri.parse(conversionDataMap["af_dp"] as String),
                            AttributionSource.FEED
                        )
                    }

                    // Fall back to pid when media_source is absent
                    val sourceCode = if (conversionDataMap["media_source"] == null) {
                        conversionDataMap["pid"]
                    } else {
                        conversionDataMap["media_source"]
                    }

                    // Example: a map with pid and deep_link_value but no media_source still calls
                    // handleWebSiteLoginQr, with the pid as the source.
                    if (sourceCode != null && conversionDataMap["deep_link_value"] != null) {
                        attributionTracker.handleWebSiteLoginQr(
                            sourceCode as String,
                            conversionDataMap["deep_link_value"] as String
                        )
                    }
                }
            }
        } catch (e: Exception) {
            // Missing or late attribution data is ignored
        }
    }
}
