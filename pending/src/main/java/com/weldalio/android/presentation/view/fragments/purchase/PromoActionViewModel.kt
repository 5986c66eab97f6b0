/*
 * Runs a promo-code offer screen with a single product on top of SpecialOfferViewModel.
 * loadSubscriptionInfo publishes that product to offer, and onGetOfferClick starts its purchase.
 * After the purchase, updatePurchase verifies the token, copies refreshed billing state into
 * UserSettings and calls onPromoAccepted. onPromoAccepted puts an ActionResult on resultBus under
 * "promo_action_key" and navigates back. A BillingException instead posts errorEvent and leaves
 * the screen open.
 */
package com.weldalio.android.presentation.view.fragments.purchase

import androidx.lifecycle.MutableLiveData
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferViewModel
import f5.AbTestProvider
import f5.ContentRepository
import f5.PurchaseVerifier
import f5.ResultBus
import f5.Router
import i7.hasActiveSubscription
import i7.isTrialEligible
import i7.toSubscriptions
import q4.BillingException
import q4.ProductDetails
import q4.PurchaseRequest
import s4.AnalyticsTracker
import s4.AppConfig
import s4.Billing
import s4.ProductRepository
import s4.ResourceManager
import s4.TrialChecker
import s4.UserSettings
import v6.ActionResult

class PromoActionViewModel(
    appConfig: AppConfig,
    productRepository: ProductRepository,
    contentRepository: ContentRepository,
    private val resultBus: ResultBus,
    private val settings: UserSettings,
    private val purchaseVerifier: PurchaseVerifier,
    private val abTestProvider: AbTestProvider,
    private val analytics: AnalyticsTracker,
    private val trialChecker: TrialChecker,
    private val billing: Billing,
    private val router: Router,
    resourceManager: ResourceManager
) : SpecialOfferViewModel(
    analytics,
    productRepository,
    resourceManager,
    trialChecker,
    settings,
    billing,
    appConfig,
    abTestProvider,
    router,
    contentRepository,
    purchaseVerifier
) {
    /**
     * Rebuilt on each read, so onboarding, the paywall test group and the referral flag hold their
     * current values whenever the map is used.
     */
    override val analyticsParams: Map<String, Any>
        get() {
            val onboarding = appState.onboarding
            val paywallTest = abTestProvider.paywallTestGroup()
            val userReferral = if (settings.isReferralUser()) "yes" else "no"

            return mapOf(
                "type" to "promocode",
                "onboarding" to onboarding,
                "paywallTest" to paywallTest,
                "bannerType" to "banner_promo_holiday_offer",
                "userReferral" to userReferral
            )
        }


    /**
     * isSuccess carries whatever isFreeUser returns at call time; when reached from
     * updatePurchase, that is after the new subscription state has been saved.
     */
    override fun onPromoAccepted() {
        resultBus.put(
            "promo_action_key",
            ActionResult("PromoActionResult", isSuccess = settings.isFreeUser())
        )
        router.navigateBack()
    }

    /**
     * Follows the same steps as the time-limited offer screen, except that success ends in
     * onPromoAccepted; verification runs before the try, outside the BillingException handler.
     */
    override fun updatePurchase(packageName: String, productId: String, token: String?) {
        launchWork {
            setLoading(true)
            purchaseVerifier.verify(VervData(Device(settings.getUserId()!!, packageName, DeviceInfo("1.71.2", "543", settings.deviceModel(), settings.osVersion())), TokenInfo(productId, token!!)))

            try {
                val accountInfo = billing.refreshPurchases()
                // Example: billing reports eligible, the stored trial flag is unset and
                // trialChecker returns false, so this gives true; any one of them failing gives
                // false.
                val trialAvailable = accountInfo.isTrialEligible &&
                        !settings.isTrialUsed() &&
                        !trialChecker.hasUsedTrial()
                val hasActiveSubscription = accountInfo.hasActiveSubscription
                // Saved as true only when there is also no active subscription.
                settings.setTrialAvailable(!hasActiveSubscription && trialAvailable)
                analytics.setUserProperties(
                    mapOf(
                        "user" to if (settings.isFreeUser()) "free" else "paid"
                    )
                )
                settings.setSubscriptions(accountInfo.toSubscriptions())
                settings.setHasActiveSubscription(hasActiveSubscription)
                setLoading(false)
                onPromoAccepted()
            } catch (e: BillingException) {
                errorEvent.postValue(Unit)
                settings.setTrialAvailable(true)
                analytics.setUserProperties(mapOf("user" to "free"))
                setLoading(false)
            }
        }
    }

    /**
     * Null until loaded, and posted as null if the catalogue has no product with the promo id.
     */
    val offer: MutableLiveData<ProductDetails?> = MutableLiveData()

    override fun loadSubscriptionInfo() {
        launchWork {
            try {
                val subscriptions = billing.getProducts()
                // find returns the first product with a matching id, or null when none matches.
                offer.postValue(
                    subscriptions.find { it.productId == "doggy_android_offer_month_9_1m_trial" }
                )
            } catch (e: BillingException) {
                errorEvent.postValue(Unit)
            }
        }
    }

    /**
     * Uses the same product id that loadSubscriptionInfo looks up for offer, and resets billing
     * before passing the request to startPurchase with the promo click event name.
     */
    override fun onGetOfferClick() {
        val product = PurchaseRequest(
            "doggy_android_offer_month_9_1m_trial",
            "Google play"
        )
        billing.reset()
        startPurchase(product, "click_monetization_promo_getOffer")
    }

}
