/*
 * Runs the same purchase flow as the coaching offer, but as a final class that routes into chat
 * afterwards. updatePurchase verifies the purchase token, derives free or paid status from the
 * current purchases, and saves that status to UserPreferences and analytics. It then opens the
 * chat list followed by a chat. loadSubscriptionInfo posts two SKU details, found by fixed ids,
 * into the LiveData inherited from BaseSpecialOfferViewModel, and failures surface through its
 * errorEvent.
 */
package com.weldalio.android.presentation.view.fragments.purchase

import com.weldalio.android.models.data.Device
import com.weldalio.android.models.data.DeviceInfo
import com.weldalio.android.models.data.TokenInfo
import com.weldalio.android.models.data.VervData
import com.weldalio.android.presentation.view.fragments.specialoffer.BaseSpecialOfferViewModel
import services.Navigator
import services.ScreenRouter
import services.VerificationRepository
import services.PaywallTestProvider
import managers.AnalyticsManager
import managers.OfferManager
import managers.BillingRepository
import managers.SubscriptionChecker
import managers.UserPreferences
import managers.ProductRepository
import managers.SpecialOfferTimeProvider
import com.google.android.gms.common.api.ApiException
import app.navigation.OnboardingStep as Screen
import extensions.isLifetimePurchaseBought
import extensions.isOneDayPurchaseBought
import extensions.isOneDayPurchaseMade

class DogTrainerOfferViewModel(
    private val analytics: AnalyticsManager,
    offerManager: OfferManager,
    billingRepository: BillingRepository,
    private val subscriptionChecker: SubscriptionChecker,
    private val userPrefs: UserPreferences,
    private val productRepository: ProductRepository,
    specialOfferTimeProvider: SpecialOfferTimeProvider,
    private val paywallTestProvider: PaywallTestProvider,
    private val navigator: Navigator,
    private val chatNavigator: ScreenRouter,
    private val verificationRepository: VerificationRepository,
) : BaseSpecialOfferViewModel(
    analytics,
    offerManager,
    billingRepository,
    subscriptionChecker,
    userPrefs,
    productRepository,
    specialOfferTimeProvider,
    paywallTestProvider,
    navigator,
    chatNavigator,
    verificationRepository
) {
    /**
     * This is the tracking map sent for this offer. The banner type is fixed, and userReferral
     * maps the referral flag to "yes" or "no".
     */
    override fun getTrackingParams() = mapOf(
        "onboarding" to trackingData.onboarding,
        "paywallTest" to paywallTestProvider.getPaywallTest(),
        "bannerType" to "banner_behaviour_coaching",
        "userReferral" to if (userPrefs.isReferralUser()) "yes" else "no",
    )

    override fun openPaywall() {
        navigator.navigate(Screen.INSIDE_NAVIGATION)
    }

    /**
     * Requires userPrefs.getUserId() and token to be non-null. The !! operators throw before
     * verification starts.
     */
    override fun updatePurchase(packageName: String, productId: String, token: String?) {
        // loading goes true here and back to false on both the success path and the ApiException
        // path.
        launchWork {
            loading = true

            // verifying
            val verificationData = VervData(
                device = Device(
                    userId = userPrefs.getUserId()!!,
                    packageName = packageName,
                    deviceInfo = DeviceInfo(
                        appVersion = "1.71.2",
                        appVersionCode = "543",
                        advId = userPrefs.getAdvertisingId(),
                        firebaseToken = userPrefs.getFirebaseToken(),
                    ),
                ),
                token = TokenInfo(
                    productId = productId,
                    purchaseToken = token!!
                ),
            )
            // Verification runs before the try, so an ApiException it throws is not caught by the
            // handler below.
            verificationRepository.verify(verificationData)

            try {
                val productBought = productRepository.getPurchases()

                //  1-day scenario
                val isOneDayPurchaseBought = productBought.isOneDayPurchaseBought()
                // This is true only for a one-day purchase with an unused trial and no active
                // subscription. For example, a one-day purchase whose trial was already used gives
                // false, so the user is stored as paid.
                var isTrialAvailable = isOneDayPurchaseBought && !userPrefs.isTrialUsed() && !subscriptionChecker.isSubscriptionActive()

                val isLifetimePurchase = productBought.isLifetimePurchaseBought()
                // A lifetime purchase always forces paid status, whatever the one-day result.
                if (isLifetimePurchase) {
                    isTrialAvailable = false
                }

                //  update prefs
                userPrefs.setFreeUser(isTrialAvailable)
                // The user type comes from the stored flag rather than the local variable, so
                // analytics matches preferences.
                val userType = if (userPrefs.isFreeUser()) "free" else "paid"
                analytics.setUserProperties(mapOf("user" to userType))
                userPrefs.setOneDayPurchaseMade(productBought.isOneDayPurchaseMade())
                userPrefs.setOneDayTrialSubscription(isLifetimePurchase)

                loading = false

                // After a bare navigate call, the chat list and then a chat are opened, in that
                // order.
                navigator.navigate()
                chatNavigator.navigateTo(
                    Screen.ZENDESK_CHAT_LIST
                )
                chatNavigator.navigateTo(
                    Screen.ZENDESK_CHAT
                )
            } catch (e: ApiException) {
                // On failure the user is left free in preferences and analytics, an error event is
                // posted, and navigation is skipped.
                errorEvent.postValue(Unit)
                userPrefs.setFreeUser(true)
                val userType = "free"
                analytics.setUserProperties(mapOf("user" to userType))
                loading = false
            }
        }
    }

    /**
     * Looks up two fixed product ids in the SKU list, the three-month one as primary and the
     * monthly one as secondary. A missing id posts null to its LiveData, and an ApiException posts
     * an error instead.
     */
    fun loadSubscriptionInfo() {
        launchWork {
            try {
                val skuList = productRepository.getSkuDetails()
                primarySkuDetails.postValue(
                    skuList.find {
                        it.productId == "doggy_android_3months_39_chatonly"
                    }
                )
                secondarySkuDetails.postValue(
                    skuList.find {
                        it.productId == "doggy_android_month_19_chatonly"
                    }
                )
            } catch (e: ApiException) {
                errorEvent.postValue(Unit)
            }
        }
    }
}
