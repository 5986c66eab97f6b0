/*
 * Backs the onboarding Q paywall. loadSubscriptionInfo picks a weekly and a 3-month product by id
 * from purchaseEvents and posts them into the base's monthly, annual and lifetime LiveData, which
 * OnboardingQPurchaseFragment binds to its cards. Each button and continue handler passes a
 * PurchaseEvent with a fixed id and a click event name to the base's purchase. Closing logs an
 * event before routing to the special offer or to in-app navigation.
 */
package com.weldalio.android.presentation.view.fragments.onboardingpaywall

import billing.PurchaseEvent
import billing.PurchaseException
import entities.PurchaseScreenData
import interactors.AbTestManager
import interactors.ConfigDependency
import interactors.ProductsUseCaseDependency
import interactors.PurchaseDependency
import interactors.UseCaseDependency
import managers.AppSettings
import managers.ErrorHandler
import managers.ParentComponent
import managers.PurchaseAnalytics
import managers.PurchaseCache
import managers.PurchaseEvents
import managers.PurchaseNavigator
import screens.PurchaseFlow

import com.weldalio.android.presentation.view.fragments.paywall.PurchaseViewModel

class OnboardingQViewModel(
    private val purchaseScreenData: PurchaseScreenData,
    private val appSettings: AppSettings,
    private val abTestManager: AbTestManager,
    private val purchaseEvents: PurchaseEvents,
    private val parentComponent: ParentComponent,
    private val useCaseDependency: UseCaseDependency,
    private val purchaseNavigator: PurchaseNavigator,
    private val productsUseCaseDependency: ProductsUseCaseDependency,
    configDependency: ConfigDependency,
    purchaseCache: PurchaseCache,
    purchaseAnalytics: PurchaseAnalytics,
    purchaseDependency: PurchaseDependency,
    errorHandler: ErrorHandler
) : PurchaseViewModel(
    purchaseScreenData,
    purchaseNavigator,
    parentComponent,
    appSettings,
    configDependency,
    abTestManager,
    purchaseCache,
    purchaseEvents,
    purchaseAnalytics,
    useCaseDependency,
    productsUseCaseDependency,
    purchaseDependency,
    errorHandler,
) {

    /**
     * Uses the same keys as the onboarding P paywall; only bannerType differs, so events from the
     * two screens can be told apart by it.
     */
    override fun analyticsParams(): Map<String, Any> {
        return mapOf(
            "type" to purchaseScreenData.type,
            "onboarding" to paywallSource.onboarding,
            "paywallTest" to abTestManager.paywallTestGroup(),
            "bannerType" to "banner_weekly_onboard",
            "userReferral" to if (appSettings.isUserReferral()) "yes" else "no"
        )
    }

    /**
     * The event is logged first, so it is sent on both routes; only when resolve("US") returns
     * "IN" is the navigation-shown setting cleared before navigating.
     */
    override fun onCloseClick() {
        parentComponent.logEvent("click_monetization_close", analyticsParams())
        if (purchaseNavigator.resolve("US") != "IN") {
            useCaseDependency.showSpecialOffer(PurchaseFlow.SPECIAL_OFFER)
        } else {
            appSettings.setNavigationShown(false)
            productsUseCaseDependency.navigate(PurchaseFlow.INSIDE_NAVIGATION)
        }
    }

    /**
     * annual and lifetime search for the same id, so both LiveData get the same product, or both
     * get null when the store list lacks it. A missing product leaves the fragment's defaults on
     * screen.
     */
    override fun loadSubscriptionInfo() {
        launchSafely {
            try {
                val products = purchaseEvents.load()

                val monthly =
                    products.firstOrNull { it.productId == "doggy_android_week_9.99" }

                val annual =
                    products.firstOrNull { it.productId == "doggy_android_3mo_24" }

                val lifetime =
                    products.firstOrNull { it.productId == "doggy_android_3mo_24" }

                monthlyProduct.postValue(monthly)
                annualProduct.postValue(annual)
                lifetimeProduct.postValue(lifetime)
            } catch (e: PurchaseException) {
                loadError.postValue(Unit)
            }
        }
    }

    /**
     * Buttons 2 and 3 and continue all buy the 3-month product; only the event name passed to
     * purchase tells them apart.
     */
    override fun onButton2Click() {
        purchase(
            PurchaseEvent("doggy_android_3mo_24", purchaseEvents.create()),
            "click_monetization_2button"
        )
    }

    override fun onContinueClick() {
        purchase(
            PurchaseEvent("doggy_android_3mo_24", purchaseEvents.create()),
            "click_monetization_continue"
        )
    }

    /**
     * Only button 1 buys the weekly product.
     */
    override fun onButton1Click() {
        purchase(
            PurchaseEvent("doggy_android_week_9.99", purchaseEvents.create()),
            "click_monetization_1button"
        )
    }

    override fun onButton3Click() {
        purchase(
            PurchaseEvent("doggy_android_3mo_24", purchaseEvents.create()),
            "click_monetization_3button"
        )
    }
}
