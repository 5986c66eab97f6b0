/*
 * Drives the welcome-offer paywall on top of SpecialOfferViewModel. loadSubscriptionInfo fills
 * products with the "doggy_android_3mo_19" and "doggy_android_3mo_9" entries in that order, and
 * purchaseTrial buys the second one. After a purchase, updatePurchase saves verification data and
 * re-reads purchases to set user flags and the analytics user type. It then pops the screen, while
 * billing failures raise purchaseFailedEvent instead.
 */
package app.purchase

import androidx.lifecycle.MutableLiveData
import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.billing.BillingFailureException
import app.billing.Product2
import app.billing.PurchaseInfo
import app.interactors.ExperimentsInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionUseCase
import app.specialoffer.SpecialOfferViewModel
import app.helpers.hasContentAndTrainerChat
import app.helpers.hasTrainerChatOnly
import app.helpers.isNotStandardSubscriber
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData

class WelcomeOfferViewModel(
    experimentsInteractor: ExperimentsInteractor,
    popScreenInteractor: ScreenNavigator,
    pushScreenInteractor: ScreenAnimationNavigator,
    subscriptionInfoInteractor: SubscriptionUseCase,
    private val analytics: AnalyticsTracker,
    applicationResolver: TitleProvider,
    connectionUtils: NetworkMonitor,
    encryptedPrefs: SettingsStore,
    preferenceManager: UserPreferences,
    purchaseResolver: SubscriptionRepository,
    resourceManager: ResourceProvider,
) : SpecialOfferViewModel(
    experimentsInteractor,
    popScreenInteractor,
    pushScreenInteractor,
    subscriptionInfoInteractor,
    analytics,
    applicationResolver,
    connectionUtils,
    encryptedPrefs,
    preferenceManager,
    purchaseResolver,
    resourceManager,
) {

    /**
     * Only loadSubscriptionInfo sets this, always as two entries in fixed order, and an entry is
     * null when its SKU is missing from the product list.
     */
    val products = MutableLiveData<List<Product2?>>()

    /**
     * Both keys carry "welcomeoffer", and logScreenView sends them with the screen_monetization
     * event.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf("type" to "welcomeoffer", "bannerType" to "welcomeoffer")
    }

    override fun logScreenView() {

        val params = getAnalyticsParams()
        analytics.trackEvent("screen_monetization", params)
    }

    override fun updatePurchase(
        packageName: String,
        productId: String,
        purchaseToken: String?,
    ) {
        // These steps mirror dogTrainerOfferUpdatePurchase, except that success only pops the
        // screen and opens no chat screens.
        doWork {
            setLoading(true)
            // A missing user id or a null purchaseToken throws here via `!!`, before loading is
            // cleared.
            val userId = preferenceManager.getUserId()!!
            val price = "1.99"
            val currency = "688"
            val brand = preferenceManager.getBrand()
            val category = preferenceManager.getCategory()
            val serverInfo = DeviceInfo(price, currency, brand, category)

            val device = Device(userId, packageName, serverInfo)

            val tokenInfo = TokenInfo(
                productId,
                purchaseToken!!
            )

            val verifyInfo = VervData(device, tokenInfo)

            // This call is outside the try, so its exceptions bypass the failure branch.
            subscriptionInfoInteractor.saveVervData(verifyInfo)
            try {
                val purchases = purchaseResolver.purchase()
                val notStandardSubscriber = isNotStandardSubscriber(purchases) && !preferenceManager.isSavedLocally() &&
                        !encryptedPrefs.isDarkMode()
                val hasContentAndTrainerChat = hasContentAndTrainerChat(purchases)
                // Example: a non-standard subscriber who is not saved locally and not in dark mode
                // and lacks content plus trainer chat gets true, while having content plus trainer
                // chat always gives false.
                preferenceManager.setWifiOnly(!hasContentAndTrainerChat && notStandardSubscriber)

                // In debug mode the user is reported as "free" even after a successful purchase.
                val type = if (preferenceManager.isDebug()) "free" else "paid"
                analytics.setUserProperties(
                    mapOf("user" to type)
                )

                preferenceManager.setSkipIntro(hasTrainerChatOnly(purchases))
                preferenceManager.setSoundEnabled(hasContentAndTrainerChat)
                setLoading(false)

                popScreenInteractor.openScreen()
            } catch (e: BillingFailureException) {
                purchaseFailedEvent.value = Unit
                // On a billing failure the Wi-Fi-only flag is forced on and the user is reported
                // as free, whatever the earlier state.
                preferenceManager.setWifiOnly(true)
                analytics.setUserProperties(mapOf("user" to "free"))
                setLoading(false)
            }
        }
    }


    override fun loadSubscriptionInfo() {
        doWork {
            try {
                val allProducts = purchaseResolver.products()
                // Index 0 is the "doggy_android_3mo_19" product and index 1 is
                // "doggy_android_3mo_9", so readers can depend on that position order.
                products.value = listOf(
                    allProducts.firstOrNull { it.sku == "doggy_android_3mo_19" },
                    allProducts.firstOrNull { it.sku == "doggy_android_3mo_9" },
                )
            } catch (e: BillingFailureException) {
                purchaseFailedEvent.value = Unit
            }
        }
    }

    override fun purchaseTrial() {
        // This buys the same SKU that fills products index 1 and tags the click with the
        // time-limit offer event name.
        purchaseProduct(
            purchaseInfo = PurchaseInfo("doggy_android_3mo_9", "Google play"),
            event = "click_monetization_timeLimitOffer_getOffer",
        )
    }
}
