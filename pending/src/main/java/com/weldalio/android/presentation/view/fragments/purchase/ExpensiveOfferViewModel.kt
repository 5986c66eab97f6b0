/*
 * Runs a time-limited offer screen on top of SpecialOfferViewModel. loadSubscriptionInfo publishes
 * two catalogue products to subscriptionOffers, and onGetOfferClick starts a purchase of the
 * second one. When the purchase returns, updatePurchase verifies the token, refreshes the account
 * from billing, saves trial and subscription state into UserSettings and navigates back. If a
 * BillingException occurs, it posts errorEvent instead and the screen stays open.
 */
package com.weldalio.android.presentation.view.fragments.purchase

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferViewModel
import f5.ContentRepository
import f5.Router
import f5.AbTestProvider
import f5.PurchaseVerifier
import i7.hasActiveSubscription
import i7.isTrialEligible
import i7.toSubscriptions
import q4.BillingException
import q4.PurchaseRequest
import q4.ProductDetails
import s4.AnalyticsTracker
import s4.AppConfig
import s4.Billing
import s4.ProductRepository
import s4.ResourceManager
import s4.TrialChecker
import s4.UserSettings

class ExpensiveOfferViewModel(
    private val analytics: AnalyticsTracker,
    productRepository: ProductRepository,
    resourceManager: ResourceManager,
    private val trialChecker: TrialChecker,
    private val settings: UserSettings,
    private val billing: Billing,
    appConfig: AppConfig,
    abTestProvider: AbTestProvider,
    private val router: Router,
    contentRepository: ContentRepository,
    private val purchaseVerifier: PurchaseVerifier,
) : SpecialOfferViewModel(analytics, productRepository, resourceManager, trialChecker, settings, billing, appConfig, abTestProvider, router, contentRepository, purchaseVerifier) {

    /**
     * A custom getter, so a new map is built on each read; trackScreen sends it as the screen
     * event's parameters.
     */
    override val analyticsParams: Map<String, Any>
        get() = mapOf("type" to "tooexpensive", "bannerType" to "time_limited_offer")

    override fun trackScreen() {
        analytics.trackEvent(
            eventName = "screen_monetization",
            params = analyticsParams,
        )
    }

    /**
     * Verification runs before the try block, so only a BillingException from refreshPurchases
     * onward is handled below; loading is cleared on both paths.
     */
    override fun updatePurchase(packageName: String, productId: String, token: String?) {
        launchWork {
            setLoading(true)
            purchaseVerifier.verify(VervData(Device(settings.getUserId()!!, packageName, DeviceInfo("1.71.2", "543", settings.deviceModel(), settings.osVersion())), TokenInfo(productId, token!!)))

            try {
                val accountInfo = billing.refreshPurchases()
                // A trial counts as available only when billing reports eligibility and neither
                // the stored flag nor trialChecker shows an earlier trial.
                val trialAvailable = accountInfo.isTrialEligible &&
                        !settings.isTrialUsed() &&
                        !trialChecker.hasUsedTrial()
                val hasActiveSubscription = accountInfo.hasActiveSubscription
                // Example: eligible with no earlier trial but with an active subscription saves
                // false; the same case without a subscription saves true.
                settings.setTrialAvailable(!hasActiveSubscription && trialAvailable)
                // The free or paid property is read after the trial flag is saved but before the
                // subscription list and active flag are saved below.
                analytics.setUserProperties(
                    mapOf(
                        "user" to if (settings.isFreeUser()) "free" else "paid"
                    )
                )
                settings.setSubscriptions(accountInfo.toSubscriptions())
                settings.setHasActiveSubscription(hasActiveSubscription)
                setLoading(false)
                router.navigateBack()
            } catch (e: BillingException) {
                errorEvent.postValue(Unit)
                settings.setTrialAvailable(true)
                analytics.setUserProperties(mapOf("user" to "free"))
                setLoading(false)
            }
        }
    }

    /**
     * Posted as a two-item list in a fixed order, annual product first and time-limited product
     * second; an entry is null when the catalogue lacks that id.
     */
    val subscriptionOffers: MutableLiveData<List<ProductDetails?>> = MutableLiveData()

    override fun loadSubscriptionInfo() {
        launchWork {
            try {
                val subscriptions = billing.getProducts()
                subscriptionOffers.postValue(
                    listOf(
                        subscriptions.find { it.productId == "doggy_android_annual_24" },
                        subscriptions.find { it.productId == "doggy_android_timelimit_annual_9" })
                )
            } catch (e: BillingException) {
                errorEvent.postValue(Unit)
            }
        }
    }

    /**
     * The request names the same product id as the second entry of subscriptionOffers; billing is
     * reset before startPurchase gets the request and the click event name.
     */
    override fun onGetOfferClick() {
        val product = PurchaseRequest(
            "doggy_android_timelimit_annual_9",
            "Google play"
        )
        billing.reset()
        startPurchase(product, "click_monetization_timeLimitOffer_getOffer")
    }
}
