/*
 * Default paywall model: it loads the store's product list, maps four known product IDs into the
 * base LiveData, and turns each button into a purchase of one fixed product ID. Every click
 * handler calls prepare() on the manager first, then purchase() with a request holding the product
 * ID and the "Google play" label, plus the analytics event name. A new button therefore means
 * picking an ID that loadSubscriptionInfo also maps, so the price shown and the product bought
 * stay in step.
 */
package com.weldalio.android.presentation.view.fragments.paywall

import com.weldalio.android.core.abtest.AbTestManager
import com.weldalio.android.core.analytics.AnalyticsTracker
import com.weldalio.android.core.config.AppConfig
import com.weldalio.android.core.content.ContentRepository
import com.weldalio.android.core.navigation.Router
import com.weldalio.android.core.network.NetworkMonitor
import com.weldalio.android.core.paywall.PaywallLauncher
import com.weldalio.android.core.payment.PaymentHelper
import com.weldalio.android.core.preferences.Preferences
import com.weldalio.android.core.purchase.PurchaseException
import com.weldalio.android.core.purchase.PurchaseManager
import com.weldalio.android.core.purchase.PurchaseRequest
import com.weldalio.android.core.settings.UserSettings
import com.weldalio.android.core.user.UserSession

open class PurchaseViewModel(
    analytics: AnalyticsTracker,
    userSession: UserSession,
    networkMonitor: NetworkMonitor,
    preferences: Preferences,
    userRepository: UserSettings,
    purchaseManager: PurchaseManager,
    resources: AppConfig,
    abTestManager: AbTestManager,
    navigator: Router,
    screenRouter: ContentRepository,
    paywallLauncher: PaywallLauncher,
    paymentHelper: PaymentHelper,
    purchaseScreenData: PurchaseScreenData
) : BasePurchaseViewModel(
    analytics,
    userSession,
    networkMonitor,
    preferences,
    userRepository,
    purchaseManager,
    resources,
    abTestManager,
    navigator,
    screenRouter,
    paywallLauncher,
    paymentHelper,
    purchaseScreenData
) {
    val subscriptionManager: PurchaseManager = purchaseManager

    /**
     * Matches IDs exactly, and a missing product posts null to its holder; a PurchaseException
     * from loadProducts posts loadErrorEvent and leaves the product values as they were, while
     * other exceptions are not caught here.
     */
    override fun loadSubscriptionInfo() {
        launchWork {
            try {
                val products = subscriptionManager.loadProducts()
                monthlyProduct.postValue(products.firstOrNull { it.id == "doggy_android_month_19.99" })
                annualTrialProduct.postValue(products.firstOrNull { it.id == "doggy_android_annual_3dtrial" })
                annual24Product.postValue(products.firstOrNull { it.id == "doggy_android_annual_24" })
                annual49Product.postValue(products.firstOrNull { it.id == "doggy_android_annual_49" })
            } catch (e : PurchaseException) {
                loadErrorEvent.postValue(Unit)
            }
        }
    }

    /**
     * The two-button and continue actions buy the same trial product and differ only in the
     * analytics event name; subclasses may override them separately.
     */
    open fun onTwoButtonClick() {
        subscriptionManager.prepare()

        purchase(
            PurchaseRequest(
                "doggy_android_annual_3dtrial",
                "Google play"
            ),
            "click_monetization_2button"
        )
    }

    open fun onContinueClick() {
        subscriptionManager.prepare()

        purchase(
            PurchaseRequest(
                "doggy_android_annual_3dtrial",
                "Google play"
            ),
            "click_monetization_continue"
        )
    }

    /**
     * The one-button action buys the monthly product.
     */
    open fun onOneButtonClick() {
        subscriptionManager.prepare()

        purchase(
            PurchaseRequest(
                "doggy_android_month_19.99",
                "Google play"
            ),
            "click_monetization_1button"
        )
    }

    /**
     * The three-button action buys annual_24, the same ID that PurchaseHIndianViewModel uses for
     * its two-button and continue actions.
     */
    open fun onThreeButtonClick() {
        subscriptionManager.prepare()

        purchase(
            PurchaseRequest(
                "doggy_android_annual_24",
                "Google play"
            ),
            "click_monetization_3button"
        )
    }
}
