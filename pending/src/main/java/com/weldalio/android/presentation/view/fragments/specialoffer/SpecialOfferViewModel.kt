/*
 * A concrete special-offer view model tied to one annual trial product id. It loads the product
 * list to publish that product to the view, and starts its purchase through the base class flow.
 */
package com.weldalio.android.presentation.view.fragments.specialoffer

import purchase.PurchaseException
import purchase.PurchaseRequest
import repository.ContentRepository
import repository.PaywallRepository
import repository.Router
import repository.VervRepository
import services.AnalyticsTracker
import services.AppConfig
import services.BillingRepository
import services.NetworkMonitor
import services.PurchaseHelper
import services.TrialStatus
import services.UserSettings

/**
 * Keeps billingRepository as its own property because it calls fetchProducts and clear directly.
 * The other dependencies are only passed up.
 */
open class SpecialOfferViewModel(
    analyticsTracker: AnalyticsTracker,
    purchaseHelper: PurchaseHelper,
    networkMonitor: NetworkMonitor,
    trialStatus: TrialStatus,
    userSettings: UserSettings,
    private val billingRepository: BillingRepository,
    appConfig: AppConfig,
    paywallRepository: PaywallRepository,
    router: Router,
    contentRepository: ContentRepository,
    vervRepository: VervRepository
) : BaseSpecialOfferViewModel(
    analyticsTracker = analyticsTracker,
    purchaseHelper = purchaseHelper,
    networkMonitor = networkMonitor,
    trialStatus = trialStatus,
    userSettings = userSettings,
    billingRepository = billingRepository,
    appConfig = appConfig,
    paywallRepository = paywallRepository,
    router = router,
    contentRepository = contentRepository,
    vervRepository = vervRepository
) {

    open fun loadSubscriptionInfo() {
        launchWork {
            try {
                val products = billingRepository.fetchProducts()

                // Both events get the same lookup, so both observers see the same product, or null
                // if that id is not in the list.
                trialProductEvent.postValue(products.find { it.productId == "doggy_android_annual_3dtrial" })
                secondTrialProductEvent.postValue(products.find { it.productId == "doggy_android_annual_3dtrial" })
            } catch (e: PurchaseException) {
                // Only PurchaseException is caught, and in that case neither product event is
                // posted.
                subscriptionErrorEvent.postValue(Unit)
            }
        }
    }

    open fun onGetOfferClicked() {
        // Clears billing repository state before each attempt, even when purchaseProduct then
        // stops for lack of network.
        billingRepository.clear()
        purchaseProduct(
            PurchaseRequest(
            productId = "doggy_android_annual_3dtrial",
            orderId = "Google play"
        ),
            event = "click_monetization_special_getOffer"
        )
    }
}
