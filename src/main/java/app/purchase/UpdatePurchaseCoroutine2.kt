/*
 * Finishes a purchase for the coaching offer. It builds VervData from the user id, package, device
 * info and purchase token, saves it, and then asks purchaseResolver for the current purchase data.
 * Flags derived from that data are written into preferences. On success, loading is cleared, the
 * offer is popped and openChatOrWelcome routes the user onward. On BillingFailureException,
 * purchaseFailedEvent fires and the user is set to the free state.
 */
package app.purchase

import app.billing.BillingFailureException
import app.helpers.hasContentAndTrainerChat
import app.helpers.hasTrainerChatOnly
import app.helpers.hasVetOnlySubscription
import app.helpers.isNotStandardSubscriber
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import kotlinx.coroutines.CoroutineScope

class UpdatePurchaseCoroutine2(private val dogTrainerCoachingOfferViewModel: DogTrainerCoachingOfferViewModel,
                               private val packageName: String,
                               private val productId: String,
                               private val purchaseToken: String?,) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val preferences = dogTrainerCoachingOfferViewModel.userPreferences
        val analytics = dogTrainerCoachingOfferViewModel.analyticsGateway
        dogTrainerCoachingOfferViewModel.setLoading(true)
        // This `!!` and the one on the token both run before the try. A missing user id or token
        // therefore throws a NullPointerException, which the catch below does not handle.
        val userId = preferences.getUserId()!!
        val device = Device(userId, packageName, DeviceInfo("1.99", "688", appsFlyerId = preferences.getBrand(), adsId = preferences.getCategory()))
        val tokenInfo = TokenInfo(productId = productId, purchaseToken = purchaseToken!!)
        val vervData = VervData(device, tokenInfo)
        // The data is saved before purchase() is called, so purchase() runs after the token for
        // this product is stored.
        dogTrainerCoachingOfferViewModel.subscriptionInfoInteractor.saveVervData(vervData)
        try {
            val data = dogTrainerCoachingOfferViewModel.purchaseResolver.purchase()
            // All three conditions must hold: a non-standard subscriber, not saved locally, and
            // dark mode off.
            val shouldShowSurvey = isNotStandardSubscriber(data) && !preferences.isSavedLocally() && !dogTrainerCoachingOfferViewModel.encryptedPrefs.isDarkMode()
            val hasContentAccess = hasContentAndTrainerChat(data)
            // Set true only when the survey condition holds and the data lacks content plus
            // trainer chat. For example, a trainer-chat-only buyer who meets the survey condition
            // gets true.
            preferences.setWifiOnly(!hasContentAccess && shouldShowSurvey)
            // The "user" property follows isDebug(), not the purchase data just resolved.
            analytics.setUserProperties(mapOf(Pair("user", if (preferences.isDebug()) "free" else "paid")))
            preferences.setSkipIntro(hasTrainerChatOnly(data))
            preferences.setSoundEnabled(hasContentAccess)
            preferences.setCrashReporting(hasVetOnlySubscription(data))

            dogTrainerCoachingOfferViewModel.setLoading(false)

            // The offer is popped first and the chat or welcome screen is pushed afterwards, so
            // back does not return to this paywall.
            dogTrainerCoachingOfferViewModel.popScreenInteractor.openScreen()
            DogTrainerCoachingOfferViewModel.openChatOrWelcome(dogTrainerCoachingOfferViewModel)
        } catch (e: BillingFailureException) {
            // Purchases could not be resolved: report it and fall back to the free tier
            dogTrainerCoachingOfferViewModel.purchaseFailedEvent.value = Unit
            preferences.setWifiOnly(true)
            analytics.setUserProperties(mapOf(Pair("user", "free")))
            dogTrainerCoachingOfferViewModel.setLoading(false)
        }
    }
}
