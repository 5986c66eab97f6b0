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

/**
 * Onboarding paywall offering the monthly, annual and lifetime products. The purchase flow,
 * LiveData fields and error handling come from PurchaseViewModel.
 */
class OnboardingPViewModel(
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
     * These parameters go with every monetization event from this screen. bannerType is fixed to
     * the lifetime onboarding banner name.
     */
    override fun analyticsParams(): Map<String, Any> {
        return mapOf(
            "type" to purchaseScreenData.type,
            "onboarding" to paywallSource.onboarding,
            "paywallTest" to abTestManager.paywallTestGroup(),
            "bannerType" to "banner_lifetime_onboard",
            "userReferral" to if (appSettings.isUserReferral()) "yes" else "no",
        )
    }

    override fun onCloseClick() {
        parentComponent.logEvent("click_monetization_close", analyticsParams())
        // Closing shows the special offer for any resolved value except "IN". For "IN", the
        // navigation-shown flag is cleared first and then in-app navigation opens.
        if (purchaseNavigator.resolve("US") != "IN") {
            useCaseDependency.showSpecialOffer(PurchaseFlow.SPECIAL_OFFER)
        } else {
            appSettings.setNavigationShown(false)
            productsUseCaseDependency.navigate(PurchaseFlow.INSIDE_NAVIGATION)
        }
    }

    override fun loadSubscriptionInfo() {
        // All three lookups finish before anything is posted, so a PurchaseException from load()
        // posts only loadError. Other exceptions are left to launchSafely.
        launchSafely {
            try {
                val products = purchaseEvents.load()

                // An ID missing from the loaded list yields null, and that null is posted as is.
                val monthly =
                    products.firstOrNull { it.productId == "doggy_android_main_month_ru_690" }

                val annual =
                    products.firstOrNull { it.productId == "doggy_android_main_annual_ru_1790" }

                val lifetime =
                    products.firstOrNull { it.productId == "doggy_android_lifetime_34" }

                monthlyProduct.postValue(monthly)
                annualProduct.postValue(annual)
                lifetimeProduct.postValue(lifetime)
            } catch (e: PurchaseException) {
                loadError.postValue(Unit)
            }
        }
    }

    /**
     * Each button is tied to one product ID. The second argument is the click event name for that
     * button.
     */
    override fun onButton3Click() {
        purchase(
            PurchaseEvent("doggy_android_lifetime_34", purchaseEvents.create()),
            "click_monetization_3button"
        )
    }

    override fun onButton2Click() {
        purchase(
            PurchaseEvent("doggy_android_main_annual_ru_1790", purchaseEvents.create()),
            "click_monetization_2button"
        )
    }

    /**
     * Continue buys the same annual product as button 2 but uses its own event name.
     */
    override fun onContinueClick() {
        purchase(
            PurchaseEvent("doggy_android_main_annual_ru_1790", purchaseEvents.create()),
            "click_monetization_continue"
        )
    }

    override fun onButton1Click() {
        purchase(
            PurchaseEvent("doggy_android_main_month_ru_690", purchaseEvents.create()),
            "click_monetization_1button"
        )
    }
}
