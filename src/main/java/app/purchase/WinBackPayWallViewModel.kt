/*
 * Runs a win-back paywall on top of SpecialOfferViewModel, reusing its doWork wrapper, loading
 * flag, purchaseFailedEvent and purchaseProduct. loadSubscriptionInfo publishes the annual and
 * time-limited annual products to offers, and purchaseTrial buys the time-limited one.
 * updatePurchase saves a device and token record, re-reads purchases to set preference flags and a
 * "user" analytics property, then opens the next screen; on billing failure it signals the failure
 * and marks the user free. The analytics parameters draw on the onboarding type, the experiment
 * string and a preference.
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

class WinBackPayWallViewModel(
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
     * Unlike the fixed parameters of a plain offer, these are read on every call; userReferral is
     * "yes" when needsUpdate() is true, otherwise "no".
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "type" to "winback_offer",
            "onboarding" to onboardingType.key,
            "paywallTest" to experimentsInteractor.getExperimentString(),
            "bannerType" to "win_back",
            "userReferral" to if (preferenceManager.needsUpdate()) "yes" else "no"
        )
    }

    /**
     * Elements are nullable because find yields null for a SKU absent from the fetched products.
     */
    override val offers: MutableLiveData<List<Product2?>> = MutableLiveData()

    override fun updatePurchase(packageName: String, productId: String, purchaseToken: String?) {
        doWork {
            // The success branch and the billing-failure branch both reset this.
            setLoading(true)

            val deviceInfo =
                DeviceInfo("1.99", "688", preferenceManager.getBrand(), preferenceManager.getCategory())
            // The user id and purchaseToken must be non-null; the !! operators throw
            // NullPointerException otherwise, before the record is saved.
            val device = Device(preferenceManager.getUserId()!!, packageName, deviceInfo)
            val request = VervData(device, TokenInfo(productId, purchaseToken!!))
            // The record is saved outside the try, so the catch only covers the purchase re-query
            // and what follows.
            subscriptionInfoInteractor.saveVervData(request)

            try {
                val products = purchaseResolver.purchase()
                val canRemoveAds = AppUtils.isNotStandardSubscriber(products) && !preferenceManager.isSavedLocally() && !encryptedPrefs.isDarkMode()
                val hasTrainer = AppUtils.hasContentAndTrainerChat(products)
                // isShow needs both no trainer chat and canRemoveAds; for example hasTrainer false
                // with canRemoveAds true gives true, while any case with hasTrainer true gives
                // false.
                val isShow = !hasTrainer && canRemoveAds
                preferenceManager.setWifiOnly(isShow)
                // The user property is "free" when isDebug() is true, otherwise "paid".
                val properties = if (preferenceManager.isDebug()) "free" else "paid"
                analytics.setUserProperties(mapOf("user" to properties))
                preferenceManager.setSkipIntro(AppUtils.hasTrainerChatOnly(products))
                preferenceManager.setSoundEnabled(hasTrainer)
                setLoading(false)
                popScreenInteractor.openScreen()
            } catch (e: BillingFailureException) {
                // On billing failure: notify the UI, force the wifi-only flag on, mark the user
                // "free" and do not navigate.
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
                val base = list.find {it.sku == "doggy_android_annual_24" }
                val trial = list.find {it.sku == "doggy_android_timelimit_annual_9" }
                // This local val shadows the offers property, so the next line needs the labelled
                // this to reach the LiveData.
                val offers = listOf(base, trial)
                this@WinBackPayWallViewModel.offers.value = offers
            } catch (e: BillingFailureException) {
                // offers is left unchanged when fetching products fails.
                purchaseFailedEvent.value = Unit
            }
        }
    }

    override fun purchaseTrial() {
        // Buys the time-limited SKU from the second offers slot, logging the special-offer click
        // name rather than the time-limit one.
        purchaseProduct(PurchaseInfo("doggy_android_timelimit_annual_9", "Google play"), "click_monetization_special_getOffer")
    }
}
