/*
 * Paywall presenter that hands all of its dependencies unchanged to PurchaseViewModel and only
 * overrides the two purchase buttons. Both buttons start the same annual Google Play product and
 * differ only in the analytics label passed with it. The continue button first checks the network:
 * when offline, it logs a no-internet popup action and fires noInternetEvent instead of
 * purchasing.
 */
package app.paywall2

import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.billing.PurchaseInfo
import app.interactors.ExperimentsInteractor
import app.interactors.GlobalResultPublisher
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionUseCase

class PurchasePresenter(
    experimentsInteractor: ExperimentsInteractor,
    popScreenInteractor: ScreenNavigator,
    pushScreenInteractor: ScreenAnimationNavigator,
    setGlobalResultInteractor: GlobalResultPublisher,
    subscriptionInfoInteractor: SubscriptionUseCase,

    purchaseScreenData: PurchaseScreenData,
    analyticsGateway: AnalyticsTracker,
    applicationResolver: TitleProvider,
    connectionUtils: NetworkMonitor,
    encryptedPrefs: SettingsStore,
    preferenceManager: UserPreferences,
    purchaseResolver: SubscriptionRepository,
    resourceManager: ResourceProvider
) : PurchaseViewModel(
    experimentsInteractor,
    popScreenInteractor,
    pushScreenInteractor,
    setGlobalResultInteractor,
    subscriptionInfoInteractor,
    purchaseScreenData,
    analyticsGateway,
    applicationResolver,
    connectionUtils,
    encryptedPrefs,
    preferenceManager,
    purchaseResolver,
    resourceManager
) {

    /**
     * Starts the purchase with no network check, unlike onContinueClicked.
     */
    override fun onTwoButtonTrialClicked() {
        startPurchase(
            PurchaseInfo("doggy_android_annual_24", "Google play"),
            "click_monetization_2button"
        )
    }

    override fun onContinueClicked() {
        // Checked before any purchase starts, so an offline tap only shows the popup and never
        // reaches startPurchase.
        if (!connectionUtils.isNetworkAvailable()) {
            analyticsGateway.trackAction("popup_nointernet_paywall")
            noInternetEvent.value = Unit
        } else {
            startPurchase(
                PurchaseInfo("doggy_android_annual_24", "Google play"),
                "click_monetization_continue"
            )
        }
    }
}
