/*
 * Drives the weekly special offer screen on top of SpecialOfferViewModel, passing all of its
 * dependencies straight to that base class. It supplies the analytics parameters for this banner,
 * and each of its three button handlers sends one trackEvent for the product
 * "doggy_android_3mo_24_3d" under its own event name. The product list is loaded inside
 * launchCoroutine and published through LiveData that the base class owns. A PurchaseException
 * during that load becomes a Unit on errorEvent instead of any product being posted.
 */
package com.weldalio.android.presentation.view.fragments.specialoffer

import f5.AbTestManager
import f5.ConfigDependency
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import app.billing.PurchaseInfo as PurchaseEvent
import app.billing.BillingFailureException as PurchaseException
import app.analytics.UserPreferences as AppSettings
import app.analytics.NetworkMonitor
import app.analytics.AnalyticsTracker
import s4.PurchaseAnalytics
import s4.PurchaseCache
import s4.PurchaseEvents
import s4.PurchaseNavigator

class SpecialOfferQViewModel(
    private val purchaseRepository: PurchaseEvents,
    private val userPrefs: AppSettings,
    private val abTestManager: AbTestManager,
    useCase: UseCaseDependency,
    navigator: PurchaseNavigator,
    config: ConfigDependency,
    parentComponent: AnalyticsTracker,
    cache: PurchaseCache,
    analytics: PurchaseAnalytics,
    productsUseCase: ProductsUseCaseDependency,
    errorHandler: NetworkMonitor
) :
    SpecialOfferViewModel(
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
     * Every event from this screen carries these parameters; bannerType is fixed, and the boolean
     * from isUserReferral is turned into the string "yes" or "no".
     */
    override fun getEventParams(): Map<String, Any> {
        return mapOf(
            "onboarding" to onboardingInfo.onboarding,
            "paywallTest" to abTestManager.getPaywallTest(),
            "bannerType" to "banner_weekly_special",
            "userReferral" to if (userPrefs.isUserReferral()) "yes" else "no"
        )
    }

    /**
     * All three click handlers build the same PurchaseEvent, with the current source read from
     * purchaseRepository at click time, so they differ only in the event name.
     */
    override fun onOneButtonClicked() {
        trackEvent(
            PurchaseEvent(
                productId = "doggy_android_3mo_24_3d",
                purchaseSource = purchaseRepository.getSource()
            ),
            "click_monetization_1button"
        )
    }

    override fun onTwoButtonClicked() {
        trackEvent(
            PurchaseEvent(
                productId = "doggy_android_3mo_24_3d",
                purchaseSource = purchaseRepository.getSource()
            ),
            "click_monetization_2button"
        )
    }

    override fun onGetOfferClicked() {
        trackEvent(
            PurchaseEvent(
                productId = "doggy_android_3mo_24_3d",
                purchaseSource = purchaseRepository.getSource()
            ),
            "click_monetization_special_getOffer"
        )
    }

    override fun loadSubscriptionInfo() {
        launchCoroutine {
            try {
                // This call runs inside the coroutine started above, so a PurchaseException thrown
                // here is caught below before anything is posted.
                val subscriptions = purchaseRepository.getSubscriptions()

                // firstOrNull posts null when no subscription has the id, so observers of both
                // LiveData must handle a missing product; postValue lets the result be delivered
                // from whatever thread the coroutine runs on.
                primaryOfferProduct.postValue(subscriptions.firstOrNull { it.productId == "doggy_android_3mo_24_3d" })
                secondaryOfferProduct.postValue(subscriptions.firstOrNull { it.productId == "doggy_android_3mo_24_3d" })
            } catch (e: PurchaseException) {
                // Only PurchaseException is caught here; any other exception leaves this block
                // unhandled and posts nothing.
                errorEvent.postValue(Unit)
            }

        }
    }
}
