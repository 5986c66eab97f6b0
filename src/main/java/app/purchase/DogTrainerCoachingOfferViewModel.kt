/*
 * Runs the paywall for the trainer or vet chat offer. It picks the product ids from the screen
 * source and starts purchases through the base class, each with its own analytics event name. Once
 * the base class has a token, it calls updatePurchase, which runs UpdatePurchaseCoroutine2 through
 * doWork. That coroutine saves the token, refreshes subscription flags, and then calls
 * openChatOrWelcome to send the user to the matching chat or welcome screen. Back navigation and
 * analytics parameters are overridden here, and the other flows are left to
 * BaseSpecialOfferViewModel.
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
import app.feedback.SubjectScreenData
import app.interactors.ExperimentsInteractor
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionUseCase
import app.navigation.OnboardingStep
import app.specialoffer.BaseSpecialOfferViewModel
import app.ui.handlers.AskDogTrainerDescriptionScreenData as DogTrainerScreenData

class DogTrainerCoachingOfferViewModel(val screenData: DogTrainerCoachingOfferScreenData,
                                       resourceManager: ResourceProvider,
                                       val userPreferences: UserPreferences,
                                       subscriptionInfoInteractor: SubscriptionUseCase,
                                       experimentsInteractor: ExperimentsInteractor,
                                       analyticsGateway: AnalyticsTracker,
                                       encryptedPrefs: SettingsStore,
                                       purchaseResolver: SubscriptionRepository,
                                       applicationResolver: TitleProvider,
                                       popScreenInteractor: ScreenNavigator,
                                       pushScreenInteractor: ScreenAnimationNavigator,
                                       connectionUtils: NetworkMonitor)
    : BaseSpecialOfferViewModel(
    experimentsInteractor,
    popScreenInteractor,
    pushScreenInteractor,
    subscriptionInfoInteractor,
    analyticsGateway,
    applicationResolver,
    connectionUtils,
    encryptedPrefs,
    userPreferences,
    purchaseResolver,
    resourceManager
) {

    /**
     * The check is an exact, case-sensitive match. Any other source, including "WeldaLio: Behavior
     * Coaching", leaves this false and gets the chat-only products.
     */
    val isFensaZo = screenData.source == "WeldaLio: Vet chat"

    /**
     * Both product ids switch on the same flag. A vet chat source buys "..._vetonly", and every
     * other source buys "..._chatonly", at both durations.
     */
    val threeMonthProductId: String =
        if (isFensaZo)
            "doggy_android_3months_39_vetonly"
        else
            "doggy_android_3months_39_chatonly"

    val monthProductId: String =
        if (isFensaZo)
            "doggy_android_month_19_vetonly"
        else
            "doggy_android_month_19_chatonly"

    // The screen's buttons. Continue and the left card buy the three-month product of
    // this offer, the right card the monthly one (as ContinueClickListener and OfferOne/TwoClickListener do).
    fun onContinueClicked() = purchaseProduct(PurchaseInfo(threeMonthProductId, "Google play"), "click_monetization_continue")

    /**
     * Restore is passed to the base class unchanged and sends no analytics event name.
     */
    fun onRestoreClicked() = restorePurchase()

    fun onLeftOfferClicked() = purchaseProduct(PurchaseInfo(threeMonthProductId, "Google play"), "click_monetization_1button")

    fun onRightOfferClicked() = purchaseProduct(PurchaseInfo(monthProductId, "Google play"), "click_monetization_2button")

    /**
     * userReferral is "yes" only when needsUpdate() is true. bannerType follows isFensaZo.
     */
    override fun getAnalyticsParams(): Map<String, Any> {
        // The onboarding key and experiment string come from base class state, so these parameters
        // change whenever that state changes. LaterClickListener also sends them with its event.
        return mapOf(Pair("onboarding", onboardingType.key), Pair("paywallTest", experimentsInteractor.getExperimentString()),
            Pair("bannerType", if (isFensaZo) "banner_vet_chat" else "banner_chat_upsell"),
            Pair("userReferral", if (userPreferences.needsUpdate()) "yes" else "no")
        )
    }

    /**
     * Back does not simply pop this screen. It asks the pop navigator to open INSIDE_NAVIGATION.
     */
    override fun onBackClicked() {
        popScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
    }

    /**
     * UpdatePurchaseCoroutine2 asserts that purchaseToken is non-null, so a null token here ends
     * in a NullPointerException inside the coroutine.
     */
    override fun updatePurchase(packageName: String, productId: String, purchaseToken: String?) {
        doWork(UpdatePurchaseCoroutine2(this, packageName, productId, purchaseToken))
    }

    companion object {
        /**
         * Called by UpdatePurchaseCoroutine2 after a successful purchase. Each source checks a
         * different gate: vet chat checks isActive(), and behavior coaching checks isRegistered().
         * A user who fails the gate sees the welcome screen, and one who passes goes straight to
         * ZENDESK_CHAT with that subject.
         */
        fun openChatOrWelcome(viewModel: DogTrainerCoachingOfferViewModel) {
            val navigator = viewModel.pushScreenInteractor
            val preferences = viewModel.userPreferences
            val data = viewModel.screenData
            when (data.source) {
                "WeldaLio: Vet chat" -> {
                    if (!preferences.isActive()) {
                        navigator.openScreenWithAnimation(OnboardingStep.VET_CHAT_WELCOME)
                    } else {
                        navigator.openScreenWithAnimation(OnboardingStep.ZENDESK_CHAT, SubjectScreenData("WeldaLio: Vet chat", 1))
                    }
                }
                "WeldaLio: Behavior Coaching" -> {
                    if (!preferences.isRegistered()) {
                        navigator.openScreenWithAnimation(OnboardingStep.DOG_TRAINER_CHAT_WELCOME)
                    } else {
                        navigator.openScreenWithAnimation(OnboardingStep.ZENDESK_CHAT, SubjectScreenData("WeldaLio: Behavior Coaching", 1))
                    }
                }
                else -> {
                    // Any other source, for example one that is empty, opens the description
                    // screen and passes on screenData.from.
                    navigator.openScreenWithAnimation(OnboardingStep.ASK_DOG_TRAINER_DESCRIPTION, DogTrainerScreenData("AskDogTrainerDescriptionScreenData", data.from))
                }
            }
        }
    }
}
