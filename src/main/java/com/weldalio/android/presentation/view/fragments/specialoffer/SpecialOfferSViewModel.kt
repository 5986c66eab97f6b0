/*
 * Backs SpecialOfferSFragment on top of BaseSpecialOfferViewModel, to which every dependency is
 * passed. loadSubscriptionInfo fetches subscriptions in a coroutine and posts the two offer
 * products as one list. It also exposes isLoading and closeEvent from the base class under the
 * names the fragment observes. Button taps become purchase events with the tapped product id, and
 * reload simply runs the load again.
 */
package com.weldalio.android.presentation.view.fragments.specialoffer

import androidx.lifecycle.MutableLiveData
import app.billing.Product2 as PurchaseProduct
import f5.AbTestManager
import f5.ConfigDependency
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import app.analytics.UserPreferences as AppSettings
import app.analytics.NetworkMonitor
import app.analytics.AnalyticsTracker
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator
import app.billing.BillingFailureException as PurchaseException

class SpecialOfferSViewModel(
    navigator: PurchaseNavigator,
    analytics: PurchaseAnalytics,
    private val abTestManager: AbTestManager,
    useCase: UseCaseDependency,
    private val userPrefs: AppSettings,
    config: ConfigDependency,
    parentComponent: AnalyticsTracker,
    cache: PurchaseCache,
    private val purchaseRepository: PurchaseEvents,
    productsUseCase: ProductsUseCaseDependency,
    errorHandler: NetworkMonitor
) :
    BaseSpecialOfferViewModel(
        navigator,
        userPrefs,
        config,
        abTestManager,
        parentComponent,
        cache,
        purchaseRepository,
        analytics,
        productsUseCase,
        useCase,
        errorHandler
    ) {

    /**
     * Always holds exactly two items in the order "_19" then "_9"; either item is null when the
     * store returns no product with that id.
     */
    val subscriptionsLiveData = MutableLiveData<List<PurchaseProduct?>>()

    /**
     * Same parameter shape as the other special offer view model; only bannerType differs.
     */
    override fun getEventParams(): Map<String, Any> {
        return mapOf(
            "onboarding" to onboardingInfo.onboarding,
            "paywallTest" to abTestManager.getPaywallTest(),
            "bannerType" to "banner_3_months_special",
            "userReferral" to if (userPrefs.isUserReferral()) "yes" else "no"
        )
    }

    fun loadSubscriptionInfo() {
        launchCoroutine {
            try {
                val subscriptions = purchaseRepository.getSubscriptions()


                val price1 = subscriptions.firstOrNull { it.productId == "doggy_android_3mo_19" }
                val price2 = subscriptions.firstOrNull { it.productId == "doggy_android_3mo_9" }

                // The list order matters because the fragment reads index 0 for the btnContinue
                // text.
                subscriptionsLiveData.postValue(listOf(price1, price2))

            } catch (e: PurchaseException) {
                // Only PurchaseException is caught; in that case the list is left as it was and
                // only the error event fires.
                errorEvent.postValue(Unit)
            }

        }
    }

    // What the S offer's screen observes and calls.
    val loadingState get() = isLoading
    /**
     * Both getters return the base class's own LiveData, so they add no state and see every value
     * posted by the base class.
     */
    val offerEvent get() = closeEvent

    /** Buys the product of the tapped button. */
    fun onProductClicked(productId: String) = sendPurchaseEvent(
        app.billing.PurchaseInfo(productId, offerBilling.getPurchaseSource()), "click_monetization_special_getOffer"
    )

    /**
     * The fragment's retry goes through here, which runs the full fetch again and posts a new list
     * or another error event.
     */
    fun reload() = loadSubscriptionInfo()
}
