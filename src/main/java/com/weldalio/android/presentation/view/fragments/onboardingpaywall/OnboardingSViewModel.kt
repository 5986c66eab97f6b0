/*
 * Adapts PurchaseViewModel to the S onboarding paywall by fixing its three products, its analytics
 * parameters and the screen that closing leads to. loadSubscriptionInfo fetches the products once
 * and publishes the monthly, annual and three-month entries by product id. Each option handler,
 * and continue, starts a purchase from a product id, the account id and a click event name. Most
 * constructor arguments go to the base class, and several are also kept as private fields for
 * these overrides. The fragment calls start, then reads productsState and purchaseFlow, which
 * expose base LiveData.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import com.weldalio.android.presentation.view.fragments.paywall.PurchaseViewModel
import f5.AbTestManager
import f5.BillingDependency
import f5.ConfigDependency
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import o4.ScreenType
import q4.PurchaseEvent
import q4.PurchaseException
import s4.AppSettings
import s4.ErrorHandler
import s4.ParentComponent
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator
import s6.PurchaseScreenData

class OnboardingSViewModel(
    private val purchaseScreenData: PurchaseScreenData,
    private val userSettings: AppSettings,
    private val abTestProvider: AbTestManager,
    private val productRepository: PurchaseEvents,
    private val analyticsTracker: ParentComponent,
    private val specialOfferNavigator: UseCaseDependency,
    private val onboardingNavigator: PurchaseNavigator,
    private val geoLocationProvider: ProductsUseCaseDependency,
    productsDependency: ConfigDependency,
    purchaseCache: PurchaseCache,
    purchaseAnalytics: PurchaseAnalytics,
    billingDependency: BillingDependency,
    errorHandler: ErrorHandler,
) : PurchaseViewModel(
    purchaseScreenData,
    onboardingNavigator,
    analyticsTracker,
    userSettings,
    productsDependency,
    abTestProvider,
    purchaseCache,
    productRepository,
    purchaseAnalytics,
    specialOfferNavigator,
    geoLocationProvider,
    billingDependency,
    errorHandler,
) {
    /**
     * Attached to every click event here; bannerType is fixed, userReferral is reduced to "yes" or
     * "no", and paywallInfo comes from the base class.
     */
    override fun analyticsParams(): Map<String, Any> {
        return mapOf(
            "type" to purchaseScreenData.type,
            "onboarding" to paywallInfo.onboarding,
            "paywallTest" to abTestProvider.paywallTest(),
            "bannerType" to "banner_3_months_onboard",
            "userReferral" to if (userSettings.isReferralUser()) "yes" else "no"
        )
    }

    /**
     * Each plan is matched by exact product id, and a missing id posts null for that plan.
     * postValue is used because the code runs inside the launched coroutine. Only
     * PurchaseException becomes errorEvent; any other exception is not caught here.
     */
    override fun loadSubscriptionInfo() {
        launch {
            try {
                val products = productRepository.getProducts()
                monthlyPlan.postValue(products.firstOrNull { it.productId == "doggy_android_month_7" })
                annualPlan.postValue(products.firstOrNull { it.productId == "doggy_android_annual_24_3dtrial" })
                threeMonthPlan.postValue(products.firstOrNull { it.productId == "doggy_android_3mo_19" })
            } catch (exception: PurchaseException) {
                errorEvent.postValue(Unit)
            }
        }
    }

    override fun onSecondOptionClicked() {
        purchase(
            PurchaseEvent(
                "doggy_android_annual_24_3dtrial",
                productRepository.accountId()
            ), "click_monetization_2button"
        )
    }

    /**
     * Continue buys the same annual trial product as the second option; only the analytics event
     * name differs.
     */
    override fun onContinueClicked() {
        purchase(
            PurchaseEvent(
                "doggy_android_annual_24_3dtrial",
                productRepository.accountId()
            ), "click_monetization_continue"
        )
    }

    override fun onFirstOptionClicked() {
        purchase(
            PurchaseEvent("doggy_android_month_7", productRepository.accountId()),
            "click_monetization_1button"
        )
    }

    override fun onThirdOptionClicked() {
        purchase(
            PurchaseEvent("doggy_android_3mo_19", productRepository.accountId()),
            "click_monetization_3button"
        )
    }

    /**
     * The close event is logged before either navigation branch runs.
     */
    override fun onCloseClicked() {
        analyticsTracker.logEvent("click_monetization_close", analyticsParams())
        // Outside India closing the paywall leads to the special offer
        if (onboardingNavigator.countryCode("US") != "IN") {
            specialOfferNavigator.navigateTo(ScreenType.SPECIAL_OFFER)
        } else {
            // First launch is cleared only in this branch, before opening the main navigation; the
            // special offer branch leaves it unchanged.
            userSettings.setFirstLaunch(false)
            geoLocationProvider.navigateTo(ScreenType.INSIDE_NAVIGATION)
        }
    }

    // What the S onboarding paywall's screen reads and calls beyond the other paywalls.
    /** The product list as the S screen observes it. */
    val productsState get() = products

    /** The purchase in progress as the S screen observes it. */
    val purchaseFlow get() = purchaseState

    /** The waiver switch's state; the S screen's continue does not wait for it. */
    var waiverAccepted = false

    /** Loads the products and reviews once the screen observes. */
    fun start() = loadData()

    /**
     * Only logs the click; it changes no state.
     */
    fun onInfoClicked() {
        analyticsTracker.logEvent("click_monetization_info", analyticsParams())
    }

    /**
     * The flag is stored first, then logged with a "checked" entry added to the usual parameters;
     * map + returns a new map and leaves analyticsParams' result unchanged.
     */
    fun onWaiverChanged(checked: Boolean) {
        waiverAccepted = checked
        analyticsTracker.logEvent("click_monetization_waiver", analyticsParams() + ("checked" to checked))
    }
}
