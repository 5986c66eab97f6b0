/*
 * Backs a second onboarding paywall variant that also extends PurchaseViewModel. It maps three
 * products (three-month, six-month and lifetime IDs) into the base class's LiveData and sends each
 * button to purchase with one of those IDs. The close and back routing is the same as in the other
 * variant: the onboarding type, read again on every call, chooses between the base close, the
 * region-based entry into the app, the special offer or the K role screen. Only the banner label
 * and the product IDs differ between the two variants.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import com.weldalio.android.models.domain.OnboardingType
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseViewModel
import f5.ContentRepository
import f5.DispatcherProvider
import f5.EventBus
import f5.OnboardingRepository
import f5.Router
import o4.NavigationTarget
import o6.OnboardingKScreenData
import q4.BillingException
import q4.ProductRequest
import s4.AnalyticsTracker
import s4.AppConfig
import s4.BillingClient
import s4.ResourceProvider
import s4.SubscriptionRepository
import s4.UserRepository
import s4.UserSettings
import s6.PurchaseScreenData

class OnboardingTViewModel(
    private val analytics4: AnalyticsTracker,
    userRepository: UserRepository,
    resources: ResourceProvider,
    subscriptionRepository: SubscriptionRepository,
    private val preferences3: UserSettings,
    private val billingClient: BillingClient,
    private val regionProvider: AppConfig,
    private val onboardingRepository: OnboardingRepository,
    private val navigationRouter: Router,
    private val screenRouter3: ContentRepository,
    eventBus: EventBus,
    dispatchers: DispatcherProvider,
    private val purchaseScreenData: PurchaseScreenData
) : PurchaseViewModel(
    analytics = analytics4,
    userRepository = userRepository,
    resources = resources,
    subscriptionRepository = subscriptionRepository,
    preferences = preferences3,
    billingClient = billingClient,
    regionProvider = regionProvider,
    onboardingRepository = onboardingRepository,
    navigationRouter = navigationRouter,
    screenRouter = screenRouter3,
    eventBus = eventBus,
    dispatchers = dispatchers,
    screenData = purchaseScreenData
) {
    /**
     * Supplies the analytics map for this variant. Only bannerType differs from the other paywall,
     * and the referral flag becomes "yes" or "no".
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "type" to purchaseScreenData.type,
            "onboarding" to onboardingType.code,
            "paywallTest" to onboardingRepository.getPaywallTest(),
            "bannerType" to "banner_VervLifetime",
            "userReferral" to if (preferences3.isReferredUser()) {
                "yes"
            } else {
                "no"
            }
        )
    }

    /**
     * Inside launchWork, matches the loaded products by exact ID. annual49Product is not posted
     * here, so it keeps whatever value the base class gives it.
     */
    override fun loadSubscriptionInfo() = launchWork {
        try {
            billingClient.loadProducts().also { productList ->
                monthlyProduct.postValue(productList.find { it.productId == "doggy_android_3mo_24" })
                annualTrialProduct.postValue(productList.find { it.productId == "doggy_android_6mo_34" })
                annual24Product.postValue(productList.find { it.productId == "doggy_android_lifetime_190" })
            }
        } catch (exp: BillingException) {
            // A billing failure skips every product post and only emits Unit on loadErrorEvent.
            loadErrorEvent.postValue(Unit)
        }
    }

    /**
     * Routing on close mirrors the other variant. Unlisted onboarding types reach else and leave
     * the screen where it is.
     */
    override fun close() = launchWork {
        when (onboardingRepository.loadOnboardingType().type) {
            OnboardingType.V1, OnboardingType.V2, OnboardingType.V4 -> {
                super.close()
            }
            OnboardingType.K -> {
                if (preferences3.isSpecialOfferAvailable()) {
                    screenRouter3.navigate(NavigationTarget.SPECIAL_OFFER)
                } else {
                    val t = "K"
                    val p = onboardingRepository.loadPaywallType().type.code
                    // When no special offer is available, the K role screen receives "K" and the
                    // code of the paywall type loaded at that moment.
                    screenRouter3.navigate(NavigationTarget.CURRENT_ROLE_ONBOARDING_K, OnboardingKScreenData(t, p))
                }
            }
            else -> Unit
        }
    }

    /**
     * Resets the billing client, then buys the three-month product, tagging the purchase with the
     * first button's source.
     */
    override fun onOneButtonClick() {
        billingClient.reset()
        purchase(
            productRequest = ProductRequest(
                productId = "doggy_android_3mo_24",
                campaignId = "Google play"
            ),
            source = "click_monetization_1button"
        )
    }

    override fun onTwoButtonClick() {
        billingClient.reset()
        purchase(
            productRequest = ProductRequest(
                productId = "doggy_android_6mo_34",
                campaignId = "Google play"
            ),
            source = "click_monetization_2button"
        )
    }

    override fun onThreeButtonClick() {
        billingClient.reset()
        purchase(
            productRequest = ProductRequest(
                productId = "doggy_android_lifetime_190",
                campaignId = "Google play"
            ),
            source = "click_monetization_3button"
        )
    }

    /**
     * Continue asks for the same six-month product as button two, and only its source string
     * differs.
     */
    override fun onContinueClick() {
        billingClient.reset()
        purchase(
            productRequest = ProductRequest(
                productId = "doggy_android_6mo_34",
                campaignId = "Google play"
            ),
            source = "click_monetization_continue"
        )
    }

    /**
     * Logs click_monetization_close with the current parameters, then chooses the destination by
     * onboarding type.
     */
    override fun onBackClicked() = launchWork {
        analytics4.trackEvent(
            "click_monetization_close",
            getAnalyticsParams()
        )
        when (onboardingRepository.loadOnboardingType().type) {
            OnboardingType.V1, OnboardingType.V2, OnboardingType.V4 -> {
                // Users in India go straight into the app instead of the special offer
                if (regionProvider.getRegion("US") == "IN") {
                    // Turns off the region prompt before switching to the in-app navigation
                    // through navigationRouter instead of screenRouter3.
                    preferences3.setShowRegionPrompt(false)
                    navigationRouter.navigate(NavigationTarget.INSIDE_NAVIGATION)
                } else {
                    screenRouter3.navigate(NavigationTarget.SPECIAL_OFFER)
                }
            }
            OnboardingType.K -> {
                // For K, back always opens the special offer, without the availability check that
                // close applies.
                screenRouter3.navigate(NavigationTarget.SPECIAL_OFFER)
            }
            else -> Unit
        }
    }
}
