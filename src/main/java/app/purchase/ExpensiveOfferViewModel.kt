/*
 * Runs a time-limited paywall offer on top of SpecialOfferViewModel, reusing its doWork wrapper,
 * loading flag, purchaseFailedEvent and purchaseProduct. loadSubscriptionInfo publishes the annual
 * and time-limited annual products to offers, and purchaseTrial buys the time-limited one.
 * updatePurchase saves a device and token record, re-reads purchases to set preference flags and a
 * "user" analytics property, then opens the next screen; on billing failure it signals the failure
 * and marks the user free.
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
import app.helpers.AppUtils
import app.interactors.ExperimentsInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionUseCase
import app.specialoffer.SpecialOfferViewModel
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData

class ExpensiveOfferViewModel(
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
     * Fixed parameters for this screen's analytics; logScreenView sends them with the
     * screen_monetization event.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "type" to "tooexpensive",
            "bannerType" to "time_limited_offer"
        )
    }

    override fun logScreenView() {
        val params = getAnalyticsParams()
        analytics.trackEvent("screen_monetization", params)
    }

    /**
     * Elements are nullable because loadSubscriptionInfo fills the list with find, which gives
     * null for a SKU missing from the products.
     */
    override val offers: MutableLiveData<List<Product2?>> = MutableLiveData()

    override fun updatePurchase(packageName: String, productId: String, purchaseToken: String?) {
        doWork {
            // Both the success branch and the billing-failure branch below clear this again.
            setLoading(true)

            val deviceInfo =
                DeviceInfo("1.99", "688", preferenceManager.getBrand(), preferenceManager.getCategory())
            // getUserId() and purchaseToken must be non-null here; otherwise the !! operators
            // throw NullPointerException before anything is saved.
            val device = Device(preferenceManager.getUserId()!!, packageName, deviceInfo)
            val request = VervData(device, TokenInfo(productId, purchaseToken!!))
            // This runs before the try, so only failures from the purchase re-query onward reach
            // the catch.
            subscriptionInfoInteractor.saveVervData(request)

            try {
                val products = purchaseResolver.purchase()
                val canRemoveAds = AppUtils.isNotStandardSubscriber(products) && !preferenceManager.isSavedLocally() && !encryptedPrefs.isDarkMode()
                val hasTrainer = AppUtils.hasContentAndTrainerChat(products)
                // isShow is true only when there is no trainer chat and all three canRemoveAds
                // checks pass; hasTrainer false with canRemoveAds true gives true, while
                // hasTrainer true gives false whatever canRemoveAds is.
                val isShow = !hasTrainer && canRemoveAds
                preferenceManager.setWifiOnly(isShow)
                val properties = if (preferenceManager.isDebug()) "free" else "paid"
                analytics.setUserProperties(mapOf("user" to properties))
                preferenceManager.setSkipIntro(AppUtils.hasTrainerChatOnly(products))
                preferenceManager.setSoundEnabled(hasTrainer)
                setLoading(false)
                popScreenInteractor.openScreen()
            } catch (e: BillingFailureException) {
                // On failure: signal the UI, force the wifi-only flag on, set the user property to
                // "free" and stay on this screen.
                purchaseFailedEvent.value = Unit
                preferenceManager.setWifiOnly(true)
                analytics.setUserProperties(mapOf("user" to "free"))
                setLoading(false)
            }
        }
    }

    override fun loadSubscriptionInfo() {
        doWork {
            try {
                val list = purchaseResolver.getProducts2()
                val annual = list.find { it.sku == "doggy_android_annual_24" }
                val annualSpecial = list.find { it.sku == "doggy_android_timelimit_annual_9" }
                // Always two slots in fixed order, annual first; if only the annual SKU exists the
                // list is [annual, null].
                offers.value = listOf(annual, annualSpecial)
            } catch (e: BillingFailureException) {
                // offers keeps its earlier value when the product fetch fails.
                purchaseFailedEvent.value = Unit
            }
        }
    }

    override fun purchaseTrial() {
        // Buys the SKU shown in the second offers slot and logs the time-limit-offer click name.
        purchaseProduct(PurchaseInfo("doggy_android_timelimit_annual_9", "Google play"), "click_monetization_timeLimitOffer_getOffer")
    }
}
