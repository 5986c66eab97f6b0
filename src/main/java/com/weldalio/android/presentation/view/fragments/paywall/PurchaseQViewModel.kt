package com.weldalio.android.presentation.view.fragments.paywall

import f5.ConfigDependency
import f5.AbTestManager
import f5.ExtraDependency
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import app.billing.BillingFailureException as PurchaseException
import app.analytics.UserPreferences as AppSettings
import app.analytics.NetworkMonitor
import app.analytics.AnalyticsTracker
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator
import app.paywall2.PurchaseScreenData

/**
 * ViewModel for this paywall; every constructor argument is passed unchanged to
 * BasePurchaseViewModel, and the ones marked val are also read here.
 */
class PurchaseQViewModel(
    val screenData: PurchaseScreenData,
    navigator: PurchaseNavigator,
    component: AnalyticsTracker,
    val appSettings: AppSettings,
    config: ConfigDependency,
    val abTestProvider: AbTestManager,
    purchaseCache: PurchaseCache,
    val billingRepository: PurchaseEvents,
    purchaseAnalytics: PurchaseAnalytics,
    useCase: UseCaseDependency,
    productUseCase: ProductsUseCaseDependency,
    dependency: ExtraDependency,
    errorHandler: NetworkMonitor
) : BasePurchaseViewModel(
    screenData,
    navigator,
    component,
    appSettings,
    config,
    abTestProvider,
    purchaseCache,
    billingRepository,
    purchaseAnalytics,
    useCase,
    productUseCase,
    dependency,
    errorHandler
) {
    /**
     * Values are fixed per screen except userReferral, which is read from appSettings on each call
     * and sent as "yes" or "no".
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "type" to screenData.type,
            "onboarding" to purchaseParams.onboarding,
            "paywallTest" to abTestProvider.paywallTest(),
            "bannerType" to "banner_weekly_inside",
            "userReferral" to if (appSettings.isUserReferral()) "yes" else "no"
        )
    }

    /**
     * Fills the three product LiveData from one billing load, or signals loadError if that load
     * fails.
     */
    fun loadSubscriptionInfo() {
        launchCoroutine {
            try {
                // If this throws PurchaseException, none of the three products is posted and only
                // loadError fires.
                val products = billingRepository.loadProducts()
                // find returns the first product whose id matches exactly, or null, so an id
                // missing from the store posts null rather than being skipped.
                weekProduct.postValue(
                    products.find { it.productId == "doggy_android_week_9.99" }
                )
                threeMonthTrialProduct.postValue(
                    products.find { it.productId == "doggy_android_3mo_24_3d" }
                )
                threeMonthProduct.postValue(
                    products.find { it.productId == "doggy_android_3mo_24" }
                )
            } catch (e: PurchaseException) {
                // Unit carries no data; observers only learn that a load failed.
                loadError.postValue(
                    Unit
                )
            }
        }
    }
}
