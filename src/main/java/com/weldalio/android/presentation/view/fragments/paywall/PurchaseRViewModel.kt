/*
 * Drives the R variant of the paywall on top of BasePurchaseViewModel, passing every dependency
 * through to the base and overriding only how its parameters are built. It adds
 * loadSubscriptionInfo, which fetches the product list and publishes two entries into the base's
 * product slots, or signals an error when billing throws. The screen must call
 * loadSubscriptionInfo itself, because nothing here starts it.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import billing.PurchaseException
import data.AppSettings
import data.ErrorHandler
import data.ParentComponent
import data.PurchaseAnalytics
import data.PurchaseCache
import data.PurchaseEvents
import data.PurchaseNavigator
import domain.AbTestManager
import domain.ConfigDependency
import domain.ProductsUseCaseDependency
import domain.SubscriptionDependency
import domain.UseCaseDependency

open class PurchaseRViewModel(
    private val purchaseScreenData: PurchaseScreenData,
    navigator: PurchaseNavigator,
    parentComponent: ParentComponent,
    private val appSettings: AppSettings,
    config: ConfigDependency,
    private val abTestManager: AbTestManager,
    purchaseCache: PurchaseCache,
    private val billingRepository: PurchaseEvents,
    analytics: PurchaseAnalytics,
    useCase: UseCaseDependency,
    productsUseCase: ProductsUseCaseDependency,
    subscriptionUseCase: SubscriptionDependency,
    errorHandler: ErrorHandler,
) : BasePurchaseViewModel(
    screenData = purchaseScreenData,
    navigator = navigator,
    parent = parentComponent,
    appSettings = appSettings,
    config = config,
    abTestManager = abTestManager,
    purchaseCache = purchaseCache,
    billingRepository = billingRepository,
    analytics = analytics,
    useCase = useCase,
    productsUseCase = productsUseCase,
    subscriptionUseCase = subscriptionUseCase,
    errorHandler = errorHandler
) {

    /**
     * Assembles five key/value pairs: bannerType is fixed by the class, type comes from the screen
     * data, and referral status becomes "yes" or "no".
     */
    override fun buildParams(): Map<String, Any> {
        val type = purchaseScreenData.type
        val onboarding = analytics.getOnboarding()
        val paywallTest = abTestManager.paywallTest

        val bannerType = "main_inside_hard_vervPrice"

        val userReferral = if (appSettings.isReferral()) "yes" else "no"

        return mapOf(
            "type" to type,
            "onboarding" to onboarding,
            "paywallTest" to paywallTest,
            "bannerType" to bannerType,
            "userReferral" to userReferral
        )
    }

    /**
     * Runs in the base's launch coroutine, so results are posted rather than set. A missing id
     * posts null into its slot, secondProduct is left as it was, and a PurchaseException posts
     * errorEvent instead of any product.
     */
    fun loadSubscriptionInfo() {
        launch {
            try {
                val products = billingRepository.getProducts()
                firstProduct.postValue(products.firstOrNull { it.id == "doggy_android_month_9_7d_trial" })
                thirdProduct.postValue(products.firstOrNull { it.id == "doggy_android_annual_39_hard" })
            } catch (e: PurchaseException) {
                errorEvent.postValue(Unit)
            }
        }
    }

}
