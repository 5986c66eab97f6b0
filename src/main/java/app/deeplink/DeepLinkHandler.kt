/*
 * Applies deep link effects to preferences. A "holidayoffer" host link from a feed always sets
 * terms accepted. From a deep link, it sets them only within two hours of install. A
 * "webSiteLoginQR" link stores its token only when none is stored yet.
 */
package app.deeplink

import android.net.Uri
import app.analytics.SettingsStore
import app.analytics.UserPreferences
import app.interactors.AttributionSource

class DeepLinkHandler(
        private val installTimeMillis: Long,
        private val preferences: UserPreferences,
        private val encryptedPreferences: SettingsStore) {

    fun applyHolidayOfferLink(uri: Uri?, attributionSource: AttributionSource) {
        if (uri == null) return
        val partHoliday: String = "holidayoffer"
        if (uri.host != partHoliday) return

        when (attributionSource) {
            AttributionSource.DEEP_LINK -> {
                // With install at 0, a click at 7_199_999 ms sets true and a click at 7_200_000 ms
                // sets false.
                if (System.currentTimeMillis() >= installTimeMillis + TWO_HOURS) {
                    preferences.setTermsAccepted(false)
                } else {
                    preferences.setTermsAccepted(true)
                }
            }
            AttributionSource.FEED -> {
                preferences.setTermsAccepted(true)
            }
        }
    }

    fun handleWebSiteLoginQr(pid: String, deepLinkValue: String){
        // Turns spaces back into '+', since form decoding reads a '+' as a space.
        val resultToken = deepLinkValue.replace(" ","+")
        if(pid == "webSiteLoginQR") {
            // A null token counts as empty, so an existing non-empty token is never overwritten.
            with(encryptedPreferences.getToken() ?: ""){
                if (length == 0){
                    encryptedPreferences.setToken(resultToken)
                    preferences.setEmailVerified(false)
                    encryptedPreferences.setSoundEnabled(true)
                }
            }
        }
    }

    private companion object {
        /**
         * Two hours in milliseconds.
         */
        const val TWO_HOURS = 7_200_000L
    }

}
