/*
 * Runs the win-back paywall on the shared special-offer view model, overriding its analytics
 * parameters, catalogue loading, offer click and post-purchase flow. loadSubscriptionInfo
 * publishes an annual product and the offer product through offers for the view to show. A click
 * on the offer resets billing and buys the offer product via the inherited purchase call. When a
 * token comes back, updatePurchase verifies it, re-reads purchases and stores subscription and
 * trial flags, then navigates on success or raises errorEvent on an ApiException.
 */
package com.weldalio.android.presentation.view.fragments.purchase

import androidx.lifecycle.MutableLiveData
import billing.ApiException
import billing.Product
import billing.ProductItem
import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import com.weldalio.android.presentation.view.fragments.specialoffer.SpecialOfferViewModel
import f5.ContentRepository
import domain.PaywallTests
import f5.Router
import domain.VerifyPurchase
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import repository.BillingRepository
import repository.SessionStore
import repository.SubscriptionStore
import repository.TrialChecker
import app.analytics.UserPreferences
import utils.SubscriptionUtils

class WinBackPayWallViewModel(
    private val analytics: AnalyticsTracker,
    sessionStore: SessionStore,
    subscriptionStore: SubscriptionStore,
    private val trialChecker: TrialChecker,
    private val userPrefs: UserPreferences,
    private val billingRepository: BillingRepository,
    appConfig: ResourceProvider,
    private val paywallTests: PaywallTests,
    private val navigationEvent: Router,
    contentRepository: ContentRepository,
    private val verifyPurchase: VerifyPurchase
) : SpecialOfferViewModel(
    analytics,
    sessionStore,
    subscriptionStore,
    trialChecker,
    userPrefs,
    billingRepository,
    appConfig,
    paywallTests,
    navigationEvent,
    contentRepository,
    verifyPurchase
) {

    /**
     * Posted from loadSubscriptionInfo, so observers get the list asynchronously; it may hold
     * zero, one or two products.
     */
    val offers = MutableLiveData<List<Product>>()

    /**
     * Unlike the fixed values, onboarding, paywallTest and userReferral are read on each call, so
     * every event reflects the current state; a referral user yields "yes", anyone else "no".
     */
    override fun getAnalyticsParams(): Map<String, Any> =
        mapOf(
            "type" to "winback_offer",
            "onboarding" to onboardingState.onboarding,
            "paywallTest" to paywallTests.getPaywallTest(),
            "bannerType" to "win_back",
            "userReferral" to (if (userPrefs.isReferralUser()) "yes" else "no")
        )

    /**
     * The user ID and purchaseToken must both be present, because each is force-unwrapped and a
     * null stops the coroutine with an exception.
     */
    override fun updatePurchase(packageName: String, productId: String, purchaseToken: String?) {
        launchWork {
            setLoading(true)

            val userId = userPrefs.getUserId()!!
            val deviceName = userPrefs.getDeviceName()
            val osVersion = userPrefs.getOsVersion()

            val verifyRequest = VervData(
                device = Device(
                    userToken = userId,
                    packageName = packageName,
                    deviceInfo = DeviceInfo(
                        appBundle = "1.71.2",
                        appBuild = "543",
                        deviceName = deviceName,
                        deviceVersion = osVersion
                    ),
                ),
                token = TokenInfo(sku = productId, purchaseToken = purchaseToken!!)
            )

            // Called outside the try block, so the catch below handles only failures from
            // getPurchases and the later preference and analytics writes.
            verifyPurchase.verify(verifyRequest)

            try {
                val purchases = billingRepository.getPurchases()
                val isSubscribed = SubscriptionUtils.isSubscribed(purchases)
                // True only when the purchases allow a trial, none was used before and none is
                // currently active.
                var isTrialAvailabe = SubscriptionUtils.isTrialEligible(purchases)
                    && !userPrefs.isTrialUsed()
                    && !trialChecker.isTrialActive()
                // A subscribed user never gets a trial: for example, eligible, unused and inactive
                // with isSubscribed true ends as false.
                isTrialAvailabe = when (isSubscribed) {
                    true -> false
                    else -> isTrialAvailabe
                }
                userPrefs.isTrialAvailable = isTrialAvailabe

                // The user property comes from the stored free-user flag, which is read here
                // before setIsSubscribed below writes the new subscription state.
                analytics.setUserProperties(
                    mapOf("user" to (if (userPrefs.getIsFreeUser()) "free" else "paid"))
                )

                userPrefs.setSubscriptions(SubscriptionUtils.toSubscriptionIds(purchases))
                userPrefs.setIsSubscribed(isSubscribed)
                setLoading(false)
                // Reached only after every preference write succeeds, with loading already
                // cleared.
                navigationEvent.navigate()
            } catch (e: ApiException) {
                errorEvent.postValue(Unit)

                // The fallback marks a trial as available and tags the user as free, so that state
                // persists until a later refresh succeeds.
                userPrefs.isTrialAvailable = true
                analytics.setUserProperties(mapOf("user" to "free"))
                setLoading(false)
            }
        }
    }

    override fun loadSubscriptionInfo() {
        launchWork {
            try {
                val products = billingRepository.getProducts()
                // Lookups are independent; listOfNotNull keeps annual before offer and drops any
                // product missing from the catalogue.
                val annualProduct = products.firstOrNull { it.id == "doggy_android_annual_24" }
                val offerProduct = products.firstOrNull { it.id == "doggy_android_timelimit_annual_9" }

                offers.postValue(listOfNotNull(annualProduct, offerProduct))
            } catch (e: ApiException) {
                errorEvent.postValue(Unit)
            }
        }
    }

    /**
     * Buys the same product ID that loadSubscriptionInfo shows as the offer; reset runs first on
     * every click, and the second argument is the click event name passed to purchase.
     */
    override fun onGetOfferClick() {
        billingRepository.reset()
        purchase(
            ProductItem("doggy_android_timelimit_annual_9", "Google play"),
            "click_monetization_special_getOffer"
        )
    }
}
