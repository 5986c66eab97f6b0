/*
 * Records a completed trainer-chat purchase on the paywall view model, then routes the user to
 * chat. It saves verification data built from the stored user, brand and category, the package and
 * both tokens. Then it re-reads purchases to set local flags and the analytics user type. On
 * success it pops a screen and opens the chat list and then a chat. On a BillingFailureException
 * it signals failure and falls back to free-user settings.
 */
package app.purchase

import app.billing.BillingFailureException
import app.navigation.OnboardingStep
import app.helpers.hasContentAndTrainerChat
import app.helpers.hasTrainerChatOnly
import app.helpers.isNotStandardSubscriber
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData

suspend fun BasePaywallViewModel.dogTrainerOfferUpdatePurchase(
    packetName: String,
    token: String,
    purchaseToken: String?,
) {
    setLoading(true)
    // This requires a stored user id and a non-null purchaseToken; either `!!` throws before
    // loading is cleared.
    val userId = preferenceManager.getUserId()!!
    val price = "1.99"
    val currency = "688"
    val brand = preferenceManager.getBrand()
    val category = preferenceManager.getCategory()
    val serverInfo = DeviceInfo(price, currency, brand, category)

    val device = Device(userId, packetName, serverInfo)

    val tokenInfo = TokenInfo(
        token,
        purchaseToken!!
    )

    val verifyInfo = VervData(device, tokenInfo)

    // This call sits outside the try, so anything it throws skips the failure branch below.
    subscriptionInfoInteractor.saveVervData(verifyInfo)
    try {
        val purchases = purchaseResolver.purchase()
        val notStandardSubscriber = isNotStandardSubscriber(purchases) && !preferenceManager.isSavedLocally() &&
                !encryptedPrefs.isDarkMode()
        val hasContentAndTrainerChat = hasContentAndTrainerChat(purchases)
        // The flag is true only for a non-standard subscriber who is not saved locally, is not in
        // dark mode and lacks content plus trainer chat.
        preferenceManager.setWifiOnly(!hasContentAndTrainerChat && notStandardSubscriber)

        val type = if (preferenceManager.isDebug()) "free" else "paid"
        analyticsGateway.setUserProperties(
            mapOf("user" to type)
        )

        preferenceManager.setSkipIntro(hasTrainerChatOnly(purchases))
        preferenceManager.setSoundEnabled(hasContentAndTrainerChat)
        setLoading(false)

        // Loading is cleared first, and the two chat screens are opened in this order after the
        // pop.
        popScreenInteractor.openScreen()
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ZENDESK_CHAT_LIST)
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ZENDESK_CHAT)
    } catch (e: BillingFailureException) {
        purchaseFailedEvent.value = Unit
        // Failure forces the Wi-Fi-only flag on and reports the user as free.
        preferenceManager.setWifiOnly(true)
        analyticsGateway.setUserProperties(mapOf("user" to "free"))
        setLoading(false)
    }
}
