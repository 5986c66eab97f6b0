/*
 * Supplies the behaviour-coaching paywall with its purchase, restore and navigation actions on top
 * of BaseSpecialOfferViewModel, which receives all eleven injected dependencies unchanged and in
 * the same order. Each offer button passes a fixed PurchaseInfo and an analytics event name to the
 * inherited purchaseProduct. getAnalyticsParams builds the parameter map reported for this screen.
 * Back navigation and purchase updates are overridden here, and the latter hands its arguments to
 * dogTrainerOfferUpdatePurchase inside a doWork block.
 */
package app.purchase

import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.billing.PurchaseInfo
import app.interactors.ExperimentsInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionUseCase
import app.navigation.OnboardingStep
import app.specialoffer.BaseSpecialOfferViewModel

/**
 * Paywall view model for the behaviour coaching banner.
 */
class BasePaywallViewModel(
    experimentsInteractor: ExperimentsInteractor,
    popScreenInteractor: ScreenNavigator,
    pushScreenInteractor: ScreenAnimationNavigator,
    subscriptionInfoInteractor: SubscriptionUseCase,
    analyticsGateway: AnalyticsTracker,
    applicationResolver: TitleProvider,
    connectionUtils: NetworkMonitor,
    encryptedPrefs: SettingsStore,
    preferenceManager: UserPreferences,
    purchaseResolver: SubscriptionRepository,
    resourceManager: ResourceProvider,
) : BaseSpecialOfferViewModel(
    experimentsInteractor, popScreenInteractor, pushScreenInteractor,
    subscriptionInfoInteractor, analyticsGateway, applicationResolver, connectionUtils,
    encryptedPrefs, preferenceManager, purchaseResolver, resourceManager
) {

    /**
     * Builds a new four-entry map on every call; userReferral is "yes" when
     * preferenceManager.needsUpdate() returns true and "no" otherwise, while bannerType is always
     * the constant banner_behaviour_coaching.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        return mapOf(
            "onboarding" to onboardingType.key,
            "paywallTest" to experimentsInteractor.getExperimentString(),
            "bannerType" to "banner_behaviour_coaching",
            "userReferral" to if (preferenceManager.needsUpdate()) "yes" else "no"
        )
    }

    // The screen's buttons; both cards and continue buy the chat-only products.
    fun onContinueClicked() = purchaseProduct(PurchaseInfo("doggy_android_3months_39_chatonly", "Google play"), "click_monetization_continue")

    /**
     * Restore takes no product and defers entirely to the inherited restorePurchase.
     */
    fun onRestoreClicked() = restorePurchase()

    /**
     * The left card buys the same product ID as onContinueClicked; only the analytics event name
     * differs.
     */
    fun onLeftOfferClicked() = purchaseProduct(PurchaseInfo("doggy_android_3months_39_chatonly", "Google play"), "click_monetization_1button")

    /**
     * The right card is the only button here that buys a different product.
     */
    fun onRightOfferClicked() = purchaseProduct(PurchaseInfo("doggy_android_month_19_chatonly", "Google play"), "click_monetization_2button")

    /**
     * Back always goes to the INSIDE_NAVIGATION step, however the screen was reached.
     */
    override fun onBackClicked() {
        popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
    }

    /**
     * All three arguments, including a null originalProductId, reach dogTrainerOfferUpdatePurchase
     * unchanged, run as a doWork block rather than called directly.
     */
    override fun updatePurchase(
        packageName: String,
        productId: String,
        originalProductId: String?
    ) {
        doWork {
            dogTrainerOfferUpdatePurchase(
                packageName,
                productId,
                originalProductId
            )
        }
    }
}
