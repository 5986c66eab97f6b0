/*
 * Drives the coaching special-offer screen on top of BaseSpecialOfferViewModel, which supplies the
 * loading flag, errorEvent, the SKU LiveData and launchWork. After a purchase, updatePurchase
 * sends a verification request and then reads the current purchases to decide whether the user is
 * free or paid. It stores that result and related flags in UserPreferences, reports the user type
 * to analytics and routes to the trainer description step. loadSubscriptionInfo separately fills
 * the primary and secondary SKU LiveData from the product list.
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
import managers.UserPreferences
import managers.ProductRepository
import managers.SpecialOfferTimeProvider
import managers.SubscriptionChecker
import screendata.DogTrainerCoachingOfferScreenData
import com.google.android.gms.common.api.ApiException
import app.navigation.OnboardingStep as Screen
import params.ScreenParams
import extensions.isLifetimePurchaseBought
import extensions.isOneDayPurchaseBought
import extensions.isOneDayPurchaseMade

open class DogTrainerCoachingOfferViewModel(
    private val dogTrainerCoachingOfferScreenData: DogTrainerCoachingOfferScreenData,
    specialOfferTimeProvider: SpecialOfferTimeProvider,
    private val userPrefs: UserPreferences,
    private val verificationRepository: VerificationRepository,
    private val paywallTestProvider: PaywallTestProvider,
    private val analytics: AnalyticsManager,
    private val subscriptionChecker: SubscriptionChecker,
    private val productRepository: ProductRepository,
    offerManager: OfferManager,
    private val navigator: Navigator,
    private val contentRepository: ScreenRouter,
    billingRepository: BillingRepository,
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
    contentRepository,
    verificationRepository
) {
    /**
     * The banner type is fixed, and userReferral is "yes" or "no" from the referral flag. Like the
     * other overrides it is final, so subclasses of this open class cannot change it.
     */
    final override fun getTrackingParams() = mapOf(
        "onboarding" to trackingData.onboarding,
        "paywallTest" to paywallTestProvider.getPaywallTest(),
        "bannerType" to "banner_behaviour_coaching",
        "userReferral" to if (userPrefs.isReferralUser()) "yes" else "no",
    )

    final override fun openPaywall() {
        navigator.navigate(Screen.INSIDE_NAVIGATION)
    }

    /**
     * Requires userPrefs.getUserId() and token to be non-null. The !! operators throw before any
     * request is sent.
     */
    final override fun updatePurchase(packageName: String, productId: String, token: String?) {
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
            // This call sits outside the try, so an ApiException thrown during verification does
            // not reach the catch below, and loading is not reset there.
            verificationRepository.verify(verificationData)

            try {
                val productBought = productRepository.getPurchases()

                //  1-day scenario
                val isOneDayPurchaseBought = productBought.isOneDayPurchaseBought()
                // A trial is available only when a one-day purchase exists, the trial is unused
                // and no subscription is active. For example, one-day bought, trial not used and
                // no active subscription give true, which stores a free user.
                var isTrialAvailable = isOneDayPurchaseBought && !userPrefs.isTrialUsed() && !subscriptionChecker.isSubscriptionActive()

                val isLifetimePurchase = productBought.isLifetimePurchaseBought()
                // Any lifetime purchase overrides the one-day result, so such a user is always
                // stored as paid.
                if (isLifetimePurchase) {
                    isTrialAvailable = false
                }

                //  update prefs
                userPrefs.setFreeUser(isTrialAvailable)
                // This reads back the flag just saved, so the analytics user property follows what
                // preferences now hold.
                val userType = if (userPrefs.isFreeUser()) "free" else "paid"
                analytics.setUserProperties(mapOf("user" to userType))
                userPrefs.setOneDayPurchaseMade(productBought.isOneDayPurchaseMade())
                userPrefs.setOneDayTrialSubscription(isLifetimePurchase)

                loading = false

                // First a navigate call with no arguments, then the trainer description step opens
                // with a parameter carrying the screen data's source.
                navigator.navigate()

                contentRepository.navigateTo(
                    Screen.ASK_DOG_TRAINER_DESCRIPTION,
                    ScreenParams("AskDogTrainerDescriptionScreenData", dogTrainerCoachingOfferScreenData.source),
                )
            } catch (e: ApiException) {
                // On an ApiException from the purchases lookup or a later call, no navigation
                // happens. The user is forced to free, analytics gets "free", and loading is
                // cleared.
                errorEvent.postValue(Unit)
                userPrefs.setFreeUser(true)
                val userType = "free"
                analytics.setUserProperties(mapOf("user" to userType))
                loading = false
            }
        }
    }

    /**
     * Fetches SKU details and picks two by exact product id, the three-month one as primary and
     * the monthly one as secondary. When an id is absent, find yields null and that null is
     * posted.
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
