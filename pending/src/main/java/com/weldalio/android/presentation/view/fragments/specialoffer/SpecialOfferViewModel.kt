package com.weldalio.android.presentation.view.fragments.specialoffer

import app.billing.BillingFailureException as PurchaseException
import app.billing.PurchaseInfo as PurchaseRequest
import f5.ContentRepository
import repository.PaywallRepository
import f5.Router
import repository.VervRepository
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import services.BillingRepository
import app.analytics.NetworkMonitor
import services.PurchaseHelper
import services.TrialStatus
import app.analytics.UserPreferences
open class SpecialOfferViewModel(
    analyticsTracker: AnalyticsTracker,
    purchaseHelper: PurchaseHelper,
    networkMonitor: NetworkMonitor,
    trialStatus: TrialStatus,
    userSettings: UserPreferences,
    private val billingRepository: BillingRepository,
    appConfig: ResourceProvider,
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

                trialProductEvent.postValue(products.find { it.productId == "doggy_android_annual_3dtrial" })
                secondTrialProductEvent.postValue(products.find { it.productId == "doggy_android_annual_3dtrial" })
            } catch (e: PurchaseException) {
                subscriptionErrorEvent.postValue(Unit)
            }
        }
    }

    open fun onGetOfferClicked() {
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
