/*
 * Paywall variant that keeps PurchaseViewModel's product loading and its one-button and
 * three-button purchases. It sends the two-button and continue actions to the
 * doggy_android_annual_24 product instead of the trial product. Both overrides call prepare() on
 * the shared PurchaseManager before purchase(), which then runs the base class's network check,
 * analytics and callback flow. The product ID and the "Google play" label are passed as fixed
 * strings in each request.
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
import com.weldalio.android.core.purchase.PurchaseManager
import com.weldalio.android.core.purchase.PurchaseRequest
import com.weldalio.android.core.settings.UserSettings
import com.weldalio.android.core.user.UserSession

class PurchaseHIndianViewModel(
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
) : PurchaseViewModel(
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
    /**
     * This is the same instance as purchaseManager and the parent's subscriptionManager, held
     * under another name.
     */
    val hIndianSubscriptionManager: PurchaseManager = purchaseManager

    override fun onTwoButtonClick() {
        hIndianSubscriptionManager.prepare()

        purchase(
            PurchaseRequest(
                "doggy_android_annual_24",
                "Google play"
            ),
            "click_monetization_2button"
        )
    }

    /**
     * Checks the network before prepare(), and purchase() repeats the check; offline, the popup
     * analytics and event fire once from here and prepare() is never called.
     */
    override fun onContinueClick() {
        if (networkMonitor.isNetworkAvailable()) {
            hIndianSubscriptionManager.prepare()

            purchase(
                PurchaseRequest(
                    "doggy_android_annual_24",
                    "Google play"
                ),
                "click_monetization_continue"
            )
        } else {
            analytics.track("popup_nointernet_paywall")
            noInternetEvent.postValue(Unit)
        }
    }
}
