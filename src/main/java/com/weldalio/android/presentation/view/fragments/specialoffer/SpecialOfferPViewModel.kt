/*
 * Narrows the shared SpecialOfferViewModel flow to a single product id. loadSubscriptionInfo picks
 * that product out of the loaded offers, and each purchase click sends a purchase event for the
 * same id under a click-specific analytics name. The fragments turn the posted product into a
 * price label and the Continue button state, and turn a load failure into leaving the screen.
 */
package com.weldalio.android.presentation.view.fragments.specialoffer

import billing.PurchaseEvent
import billing.PurchaseException
import dependencies.AbTestManager
import dependencies.ConfigDependency
import dependencies.ProductsUseCaseDependency
import dependencies.UseCaseDependency
import purchase.AppSettings
import purchase.ErrorHandler
import purchase.PurchaseAnalytics
import purchase.PurchaseCache
import purchase.PurchaseEvents
import purchase.PurchaseInteractor
import purchase.PurchaseNavigator

class SpecialOfferPViewModel(
    val offerRepository: PurchaseEvents,
    val userSettings: AppSettings,
    val abTestManager: AbTestManager,
    useCase: UseCaseDependency,
    navigator: PurchaseNavigator,
    config: ConfigDependency,
    purchaseInteractor: PurchaseInteractor,
    cache: PurchaseCache,
    analytics: PurchaseAnalytics,
    getProductsUseCase: ProductsUseCaseDependency,
    resourceProvider: ErrorHandler,
) : SpecialOfferViewModel(
    navigator,
    userSettings,
    config,
    abTestManager,
    purchaseInteractor,
    cache,
    offerRepository,
    analytics,
    getProductsUseCase,
    useCase,
    resourceProvider,
) {

    /**
     * userReferral is flattened to "yes" or "no" instead of a Boolean, and bannerType is fixed for
     * this screen.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "onboarding" to onboardingParams.onboarding,
            "paywallTest" to abTestManager.getPaywallTest(),
            "bannerType" to "banner_lifetime_special",
            "userReferral" to if (userSettings.isUserReferral()) "yes" else "no",
        )
    }

    override fun loadSubscriptionInfo() {
        launch {
            try {
                // find returns the first matching product or null. With no match, both streams
                // receive null, and the fragment then disables Continue.
                val allProducts = offerRepository.getOffers()
                    annualProductLiveData.postValue(allProducts.find { it.productId ==  "doggy_android_special_annual_ru_1790_3dtrial" })
                        trialProductLiveData.postValue(allProducts.find { it.productId ==  "doggy_android_special_annual_ru_1790_3dtrial" })
            } catch (ex: PurchaseException) {
                loadFailedLiveData.postValue(Unit)
            }
        }
    }

    /**
     * This handler and the two below send the same product id and offer id; they differ only in
     * the analytics event name.
     */
    override fun onGetOfferClick() {
        sendPurchaseEvent(
            PurchaseEvent("doggy_android_special_annual_ru_1790_3dtrial", offerRepository.getOfferId()),
            "click_monetization_special_getOffer"
        )
    }

    override fun onButton1Click() {
        sendPurchaseEvent(
            PurchaseEvent("doggy_android_special_annual_ru_1790_3dtrial", offerRepository.getOfferId()),
            "click_monetization_1button"
        )
    }

    override fun onButton2Click() {
        sendPurchaseEvent(
            PurchaseEvent("doggy_android_special_annual_ru_1790_3dtrial", offerRepository.getOfferId()),
            "click_monetization_2button"
        )
    }
}
