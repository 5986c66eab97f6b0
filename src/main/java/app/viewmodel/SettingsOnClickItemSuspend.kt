package app.viewmodel

import app.billing.BillingFailureException
import app.helpers.AppUtils

suspend fun SettingsViewModel2.settingsOnClickItemSuspend() {
    try {
        val enabled = purchaseResolver.purchase()

        // True only when all three checks hold.
        val isSavedLocally =
            AppUtils.isNotStandardSubscriber(enabled) && !prefs.isSavedLocally() && !encryptedPrefs.isDarkMode()
        val hasContentAndTrainerChat = AppUtils.hasContentAndTrainerChat(enabled)

        // Wi-Fi-only is turned on only for a saved-locally user without content and trainer chat.
        prefs.setWifiOnly(!hasContentAndTrainerChat && isSavedLocally)

        (if (prefs.isDebug()) {
            // The user property follows isDebug(), not the purchase result.
            mapOf("user" to "free")
        } else {
            mapOf("user" to "paid")
        }).also {
            analyticsGateway.setUserProperties(it)
        }

        prefs.setSkipIntro(AppUtils.hasTrainerChatOnly(enabled))

        prefs.setSoundEnabled(hasContentAndTrainerChat)

        booleanEvents.setValue(false)

    } catch (error: BillingFailureException) {
        // On billing failure the prefs stay untouched; other exceptions propagate.
        mapOf("user" to "free").let { analyticsGateway.setUserProperties(it) }
        booleanEvents.setValue(false)
    }
}
