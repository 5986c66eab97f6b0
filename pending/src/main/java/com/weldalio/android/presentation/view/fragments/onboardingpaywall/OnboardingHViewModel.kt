/*
 * Drives an onboarding paywall on top of PurchaseViewModel. It fills the base class's product
 * LiveData from the billing client's product list and starts purchases for fixed product IDs from
 * four button handlers. Where close and back lead depends on the onboarding type read from the
 * repository at the time of each call: V1, V2 and V4 go one way, K another, and any other type
 * does nothing. Back first logs an analytics event built from getAnalyticsParams, so the same
 * parameter map serves both logging and the base class.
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

class OnboardingHViewModel(
    private val analytics3: AnalyticsTracker,
    userRepository: UserRepository,
    resources: ResourceProvider,
    subscriptionRepository: SubscriptionRepository,
    private val preferences2: UserSettings,
    private val billingClient: BillingClient,
    private val regionProvider: AppConfig,
    private val onboardingRepository: OnboardingRepository,
    private val navigationRouter: Router,
    private val screenRouter2: ContentRepository,
    eventBus: EventBus,
    dispatchers: DispatcherProvider,
    private val purchaseScreenData: PurchaseScreenData
) : PurchaseViewModel(
    analytics = analytics3,
    userRepository = userRepository,
    resources = resources,
    subscriptionRepository = subscriptionRepository,
    preferences = preferences2,
    billingClient = billingClient,
    regionProvider = regionProvider,
    onboardingRepository = onboardingRepository,
    navigationRouter = navigationRouter,
    screenRouter = screenRouter2,
    eventBus = eventBus,
    dispatchers = dispatchers,
    screenData = purchaseScreenData
) {
    /**
     * Builds the parameter map for analytics events. bannerType is a fixed label for this screen,
     * and userReferral turns the boolean referral flag into the strings "yes" or "no".
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "type" to purchaseScreenData.type,
            "onboarding" to onboardingType.code,
            "paywallTest" to onboardingRepository.getPaywallTest(),
            "bannerType" to "main_onboard_benefit_higherPrice",
            "userReferral" to if (preferences2.isReferredUser()) {
                "yes"
            } else {
                "no"
            }
        )
    }

    /**
     * Runs inside launchWork and looks up each product by exact ID in the loaded list. find
     * returns null when an ID is absent, so the matching LiveData receives null instead of keeping
     * an earlier product.
     */
    override fun loadSubscriptionInfo() = launchWork {
        try {
            billingClient.loadProducts().also { productList ->
                monthlyProduct.postValue(productList.find { it.productId == "doggy_android_month_19.99" })
                annualTrialProduct.postValue(productList.find { it.productId == "doggy_android_annual_24" })
                annual24Product.postValue(productList.find { it.productId == "doggy_android_annual_24" })
                annual49Product.postValue(productList.find { it.productId == "doggy_android_annual_49" })
            }
        } catch (exp: BillingException) {
            // On a BillingException no product LiveData is posted at all; the screen learns of the
            // failure only through the single Unit on loadErrorEvent.
            loadErrorEvent.postValue(Unit)
        }
    }

    /**
     * Picks the exit route from the onboarding type. Types outside V1, V2, V4 and K fall into
     * else, so close then has no effect.
     */
    override fun close() = launchWork {
        when (onboardingRepository.loadOnboardingType().type) {
            OnboardingType.V1, OnboardingType.V2, OnboardingType.V4 -> {
                super.close()
            }
            OnboardingType.K -> {
                // For K, an available special offer takes precedence. Otherwise the K role
                // onboarding screen opens with the fixed tag "K" and the current paywall type's
                // code, for example OnboardingKScreenData("K", code).
                if (preferences2.isSpecialOfferAvailable()) {
                    screenRouter2.navigate(NavigationTarget.SPECIAL_OFFER)
                } else {
                    val t = "K"
                    val p = onboardingRepository.loadPaywallType().type.code
                    screenRouter2.navigate(NavigationTarget.CURRENT_ROLE_ONBOARDING_K, OnboardingKScreenData(t, p))
                }
            }
            else -> Unit
        }
    }

    /**
     * Every purchase handler resets the billing client and then calls purchase with a fixed
     * product ID and a "Google play" campaign ID.
     */
    override fun onOneButtonClick() {
        billingClient.reset()
        purchase(
            productRequest = ProductRequest(
                productId = "doggy_android_month_19.99",
                campaignId = "Google play"
            ),
            source = "click_monetization_1button"
        )
    }

    /**
     * Buttons two and three and continue all request "doggy_android_annual_24", so only the source
     * string passed to purchase tells these clicks apart.
     */
    override fun onTwoButtonClick() {
        billingClient.reset()
        purchase(
            productRequest = ProductRequest(
                productId = "doggy_android_annual_24",
                campaignId = "Google play"
            ),
            source = "click_monetization_2button"
        )
    }

    override fun onThreeButtonClick() {
        billingClient.reset()
        purchase(
            productRequest = ProductRequest(
                productId = "doggy_android_annual_24",
                campaignId = "Google play"
            ),
            source = "click_monetization_3button"
        )
    }

    override fun onContinueClick() {
        billingClient.reset()
        purchase(
            productRequest = ProductRequest(
                productId = "doggy_android_annual_24",
                campaignId = "Google play"
            ),
            source = "click_monetization_continue"
        )
    }

    /**
     * Logs click_monetization_close with the current parameters before any navigation, then routes
     * by the onboarding type, which it reads again here rather than reusing the one read in close.
     */
    override fun onBackClicked() = launchWork {
        analytics3.trackEvent(
            "click_monetization_close",
            getAnalyticsParams()
        )
        when (onboardingRepository.loadOnboardingType().type) {
            OnboardingType.V1, OnboardingType.V2, OnboardingType.V4 -> {
                // Users in India go straight into the app instead of the special offer
                if (regionProvider.getRegion("US") == "IN") {
                    // The region prompt flag is cleared before leaving for the in-app navigation
                    // through navigationRouter, while the other routes in this class go through
                    // screenRouter2.
                    preferences2.setShowRegionPrompt(false)
                    navigationRouter.navigate(NavigationTarget.INSIDE_NAVIGATION)
                } else {
                    screenRouter2.navigate(NavigationTarget.SPECIAL_OFFER)
                }
            }
            OnboardingType.K -> {
                // K users get the special offer on back with no region check and no availability
                // check, unlike close, which checks isSpecialOfferAvailable first.
                screenRouter2.navigate(NavigationTarget.SPECIAL_OFFER)
            }
            else -> Unit
        }
    }
}
