/*
 * Specializes the shared purchase view model for one onboarding paywall. Close and back each read
 * the onboarding type's ordinal to choose between the base behaviour and pushing a particular
 * onboarding step. Product loading posts three products picked from the repository list by fixed
 * SKU. Each buy button calls startPurchase with a fixed product id and its own click event name.
 * Back first logs a close-click event with the parameters built by getAnalyticsParams.
 */
package app.paywall

import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences
import app.billing.BillingFailureException
import app.billing.PurchaseInfo
import app.interactors.ExperimentsInteractor
import app.interactors.GlobalResultPublisher
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionUseCase
import app.navigation.OnboardingStep
import app.onboarding5.OnboardingKScreenData
import app.paywall2.PurchaseScreenData
import app.paywall2.PurchaseViewModel

/**
 * Every constructor argument goes unchanged to PurchaseViewModel; members used below, such as
 * experimentsInteractor and preferenceManager, are read from the base class.
 */
class OnboardingTViewModel(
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

    override fun close() {
        doWork {
            // Branches follow the declaration order of the onboarding type entries
            when (experimentsInteractor.loadOnboardingType().type.ordinal) {
                // Ordinals 0, 1, 3 and 4 keep the base close, so only ordinal 2 behaves
                // differently on this screen.
                0, 1 -> super.close()
                2 -> {
                    // A debug build skips the role screen and goes straight to SPECIAL_OFFER.
                    if (preferenceManager.isDebug()) {
                        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SPECIAL_OFFER)
                    } else {
                        // The role screen gets a fixed "K" onboarding type plus the code of the
                        // current experiment config type as its paywall type.
                        val data = OnboardingKScreenData(
                            onboardingType = "K",
                            paywallType = experimentsInteractor.fetchExperimentConfig().type.code
                        )
                        pushScreenInteractor.openScreenWithAnimation(
                            OnboardingStep.CURRENT_ROLE_ONBOARDING_K,
                            data
                        )
                    }
                }
                // An ordinal above 4 matches no branch and throws NoWhenBranchMatchedException
                // inside doWork.
                3, 4 -> super.close()
                else -> throw NoWhenBranchMatchedException()
            }
        }

    }

    override fun getAnalyticsParams(): Map<String, Any> {
        // All five keys are always present; userReferral is "yes" only when needsUpdate returns
        // true, and bannerType is constant.
        return mapOf(
            "type" to purchaseScreenData.from,
            "onboarding" to onboardingType.name,
            "paywallTest" to experimentsInteractor.getExperimentString(),
            "bannerType" to "banner_VervLifetime",
            "userReferral" to if (preferenceManager.needsUpdate()) "yes" else "no"
        )
    }

    override fun loadSubscriptionInfo() {
        doWork {
            try {
                // The three products come from one list, so they are filled from a single fetch.
                val list = purchaseResolver.getProducts2()
                // firstOrNull posts null when no product has the SKU, so a missing product clears
                // that field rather than failing.
                monthProduct.postValue(list.firstOrNull { it.sku == "doggy_android_3mo_24" })
                annualTrialProduct.postValue(list.firstOrNull { it.sku == "doggy_android_6mo_34" })
                annual24Product.postValue(list.firstOrNull { it.sku == "doggy_android_lifetime_190" })
            } catch (exception: BillingFailureException) {
                // On a billing failure no product is posted; only loadFailedEvent fires.
                loadFailedEvent.postValue(Unit)
            }
        }
    }

    // The paywall's close button and back call onCloseClicked; this screen's close is onBackClicked.
    override fun onCloseClicked() = onBackClicked()

    override fun onBackClicked() {
        doWork {
            // The event is logged before any branching, so every back press is tracked, including
            // the early return below.
            analyticsGateway.trackEvent("click_monetization_close", getAnalyticsParams())
            when (experimentsInteractor.loadOnboardingType().type.ordinal) {
                0, 1 -> {}
                2 -> {
                    pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SPECIAL_OFFER)
                    // For ordinal 2, return@doWork ends the block here, skipping the region check.
                    return@doWork
                }
                3, 4 -> {}
                else -> throw NoWhenBranchMatchedException()
            }

            // When getRawPath("US") returns "IN", the newsletter flag is turned off and
            // INSIDE_NAVIGATION opens without animation; any other value opens SPECIAL_OFFER.
            when (resourceManager.getRawPath("US")) {
                "IN" -> {
                    preferenceManager.setNewsletter(false)
                    pushScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
                }
                else -> {
                    pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SPECIAL_OFFER)
                }
            }
        }
    }

    override fun onTwoButtonTrialClicked() {
        // Trial and continue buy the same product id; only the event name tells the two buttons
        // apart in analytics.
        startPurchase(
            purchaseInfo = PurchaseInfo(
                productId = "doggy_android_6mo_34",
                store = "Google play",
            ),
            event = "click_monetization_2button"
        )
    }

    override fun onContinueClicked() {
        startPurchase(
            purchaseInfo = PurchaseInfo(
                productId = "doggy_android_6mo_34",
                store = "Google play",
            ),
            event = "click_monetization_continue"
        )
    }

    /**
     * These product ids match the SKUs that loadSubscriptionInfo posts to monthProduct and
     * annual24Product.
     */
    override fun onMonthlyClicked() {
        startPurchase(
            PurchaseInfo(
                productId = "doggy_android_3mo_24",
                store = "Google play",
            ),
            "click_monetization_1button"
        )
    }

    override fun onAnnual24Clicked() {
        startPurchase(
            PurchaseInfo(
                productId = "doggy_android_lifetime_190",
                store = "Google play",
            ),
            "click_monetization_3button"
        )
    }
}
