/*
 * Backs the onboarding deeplink paywall by extending PurchaseViewModel, passing most constructor
 * dependencies up and keeping a few as properties for its overrides. It adds the analytics map
 * sent with its events and three sample comments. On close it routes by country code. It fills
 * four product LiveData slots by matching fixed product IDs, and it maps each purchase button to a
 * product ID and a click event name.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import com.weldalio.android.R
import com.weldalio.android.models.domain.Comment
import com.weldalio.android.presentation.view.fragments.paywall.PurchaseViewModel
import app.billing.PurchaseInfo as PurchaseEvent
import app.billing.BillingFailureException as PurchaseException
import app.paywall2.PurchaseScreenData

class OnboardingDeeplinkPurchaseViewModel(
    val purchaseScreenData: PurchaseScreenData,
    val settings: s4.AppSettings,
    val paywallTest: f5.AbTestManager,
    val billingRepository: s4.PurchaseEvents,
    val analytics: s4.ParentComponent,
    val offerRouter: f5.UseCaseDependency,
    val resourceManager: s4.PurchaseNavigator,
    val navigationRouter: f5.ProductsUseCaseDependency,
    configDependency: f5.ConfigDependency,
    purchaseCache: s4.PurchaseCache,
    purchaseAnalytics: s4.PurchaseAnalytics,
    productsDependency: f5.ProductsDependency,
    errorHandler: s4.ErrorHandler
) : PurchaseViewModel(
    purchaseScreenData,
    resourceManager,
    analytics,
    settings,
    configDependency,
    paywallTest,
    purchaseCache,
    billingRepository,
    purchaseAnalytics,
    offerRouter,
    navigationRouter,
    productsDependency,
    errorHandler
) {

    /**
     * Builds the map logged with the close event; bannerType is a fixed string, and userReferral
     * is "yes" or "no" from the referral setting.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        val type = purchaseScreenData.type
        val onboarding = onboardingData.name
        val paywallTest = this.paywallTest.currentPaywallTest()
        val bannerType = "main_onboard_benefit_higherPrice"
        return hashMapOf(
            "type" to type,
            "onboarding" to onboarding,
            "paywallTest" to paywallTest,
            "bannerType" to bannerType,
            "userReferral" to if (settings.isReferralUser()) "yes" else "no"
        )
    }

    override fun loadComments() {
        val comments = mutableListOf<Comment>()
        // Pairs entries at the same index from the nicknames and comments_2 arrays, for indices 0
        // to 2, so each array needs at least three entries or the indexing throws.
        repeat(3) {
            comments.add(
                Comment(
                    resourceManager.getStringArray(R.array.nicknames)[it],
                    resourceManager.getStringArray(R.array.comments_2)[it]
                )
            )
        }

        // Uses postValue, so the list can be published from a background thread.
        commentsLiveData.postValue(comments)
    }

    override fun onCloseClick() {
        analytics.logEvent("click_monetization_close", getAnalyticsParams())
        // Users in India skip the special offer
        when (resourceManager.getCountryCode("US")) {
            "IN" -> {
                settings.setNeedShowPaywall(false)
                navigationRouter.navigate(o4.NavigationType.INSIDE_NAVIGATION)
            }
            else -> offerRouter.open(o4.NavigationType.SPECIAL_OFFER)
        }
    }

    override fun loadSubscriptionInfo() {
        launchCoroutine {
            try {
                // Each slot gets the first product whose ID matches, or null if billing returns no
                // such product; the second and third slots both match the annual_24 ID.
                billingRepository.getProducts().let {
                    firstProduct.postValue(it.firstOrNull { product -> product.productId == "doggy_android_month_19.99" })
                    secondProduct.postValue(it.firstOrNull { product -> product.productId == "doggy_android_annual_24" })
                    thirdProduct.postValue(it.firstOrNull { product -> product.productId == "doggy_android_annual_24" })
                    fourthProduct.postValue(it.firstOrNull { product -> product.productId == "doggy_android_annual_49" })
                }
            } catch (e: PurchaseException) {
                // Only billing failures are caught, and they post loadError.
                loadError.postValue(Unit)
            }
        }
    }

    /**
     * The 2button, continue and 3button handlers all buy the annual_24 product and differ only in
     * the event name passed to purchase.
     */
    override fun onPurchase2ButtonClick() {
        purchase(
            PurchaseEvent("doggy_android_annual_24", billingRepository.getPurchaseContext()), "click_monetization_2button"
        )
    }

    override fun onContinueClick() {
        purchase(
            PurchaseEvent("doggy_android_annual_24", billingRepository.getPurchaseContext()), "click_monetization_continue"
        )
    }

    /**
     * This is the only handler here that buys the monthly product.
     */
    override fun onMonthlyClick() {
        purchase(
            PurchaseEvent("doggy_android_month_19.99", billingRepository.getPurchaseContext()), "click_monetization_1button"
        )
    }

    override fun onThreeButtonClick() {
        purchase(
            PurchaseEvent("doggy_android_annual_24", billingRepository.getPurchaseContext()), "click_monetization_3button"
        )
    }
}
