/*
 * Specializes PurchaseViewModel for the onboarding paywall, passing every constructor dependency
 * straight to the base. The overrides supply this screen's analytics parameters, the SKUs matched
 * into the base's product holders, the SKU and event name for each purchase button, and the close
 * and back targets for each onboarding experiment variant. Product loading, close and back run
 * inside the base's doWork wrapper, while the purchase buttons call startPurchase directly. Close
 * and back both switch on the variant's ordinal and treat 2 separately, and any ordinal outside 0
 * to 4 throws NoWhenBranchMatchedException.
 */
package app.paywall

import android.util.Log

import app.interactors.ExperimentsInteractor
import app.interactors.GlobalResultPublisher
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.interactors.SubscriptionUseCase

import app.analytics.AnalyticsTracker
import app.analytics.NetworkMonitor
import app.analytics.ResourceProvider
import app.analytics.SettingsStore
import app.analytics.SubscriptionRepository
import app.analytics.TitleProvider
import app.analytics.UserPreferences

import app.billing.BillingFailureException
import app.billing.PurchaseInfo

import app.navigation.OnboardingStep

import app.onboarding5.OnboardingKScreenData

import app.paywall2.PurchaseScreenData
import app.paywall2.PurchaseViewModel

class OnboardingPaywallViewModel(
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
    resourceManager: ResourceProvider,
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

    override fun getAnalyticsParams(): Map<String, Any> {
        // userReferral is "yes" exactly when preferenceManager.needsUpdate() returns true, and
        // bannerType is a fixed string for this screen.
        return mapOf(
            "type" to purchaseScreenData.from,
            "onboarding" to onboardingType.key,
            "paywallTest" to experimentsInteractor.getExperimentString(),
            "bannerType" to "main_onboard_benefit_higherPrice",
            "userReferral" to if (preferenceManager.needsUpdate()) "yes" else "no"
        )
    }

    override fun loadSubscriptionInfo() {
        doWork {
            try {
                // Each holder below takes the first product whose sku matches, or null when no
                // product has that SKU.
                val products = purchaseResolver.getProducts()

                monthProduct.value = products.firstOrNull { it.sku == "doggy_android_month_19.99" }
                // annualTrialProduct and annual24Product look up the same SKU, so both hold the
                // same product or both are null.
                annualTrialProduct.value = products.firstOrNull { it.sku == "doggy_android_annual_24" }
                annual24Product.value = products.firstOrNull { it.sku == "doggy_android_annual_24" }
                annual49Product.value = products.firstOrNull { it.sku == "doggy_android_annual_49" }
            } catch (e: BillingFailureException) {
                // On BillingFailureException no holder is updated and loadFailedEvent fires; other
                // exception types are not caught here.
                loadFailedEvent.value = Unit
            }
        }
    }

    override fun close() {
        doWork {
            // Only the onboarding variant with ordinal 2 leads on to the K flow
            when (experimentsInteractor.loadOnboardingType().type.ordinal) {
                // Ordinals 0, 1, 3 and 4 keep the base close behaviour.
                0, 1, 3, 4 -> {
                    super.close()
                }
                2 -> {
                    // When isDebug() is true, the K flow is skipped and SPECIAL_OFFER opens
                    // instead.
                    if (preferenceManager.isDebug()) {
                        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SPECIAL_OFFER)
                    } else {
                        // The K screen data pairs the fixed onboarding type "K" with the paywall
                        // type code from the fetched experiment config.
                        val onboardingKData = OnboardingKScreenData(
                            onboardingType = "K",
                            paywallType = experimentsInteractor.fetchExperimentConfig().type.code,
                        )

                        pushScreenInteractor.openScreenWithAnimation(
                            OnboardingStep.CURRENT_ROLE_ONBOARDING_K,
                            onboardingKData
                        )
                    }
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    // The paywall's close button and back call onCloseClicked; this screen's close is onBackClicked.
    override fun onCloseClicked() = onBackClicked()

    override fun onBackClicked() {
        doWork {
            // The close event is tracked before any navigation, with the parameters built by
            // getAnalyticsParams.
            analyticsGateway.trackEvent("click_monetization_close", getAnalyticsParams())

            // Unlike close, ordinal 2 here always opens SPECIAL_OFFER, whatever isDebug() returns.
            when (experimentsInteractor.loadOnboardingType().type.ordinal) {
                0, 1, 3, 4 -> {
                    // When the lookup for "US" returns "IN", newsletter and analytics flags are
                    // cleared. The user then goes on to INSIDE_NAVIGATION
                    // and skips the special offer.
                    if (resourceManager.getRawPath("US") == "IN") {
                        preferenceManager.setNewsletter(false)
                        preferenceManager.setAnalyticsEnabled(false)
                        Log.d("RE_TEST", "onBackClicked drop pending intro.")
                        // INSIDE_NAVIGATION opens through openScreen, without the animation used
                        // for the other targets.
                        pushScreenInteractor.openScreen(OnboardingStep.INSIDE_NAVIGATION)
                    } else {
                        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SPECIAL_OFFER)
                    }
                }
                2 -> {
                    pushScreenInteractor.openScreenWithAnimation(OnboardingStep.SPECIAL_OFFER)
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    /**
     * The two-button trial, continue and annual-24 actions all buy doggy_android_annual_24 and
     * differ only in the analytics event name.
     */
    override fun onTwoButtonTrialClicked() {
        startPurchase(
            PurchaseInfo("doggy_android_annual_24", "Google play"),
            "click_monetization_2button"
        )
    }

    override fun onContinueClicked() {
        startPurchase(
            PurchaseInfo("doggy_android_annual_24", "Google play"),
            "click_monetization_continue"
        )
    }

    /**
     * This is the only action that buys the monthly SKU, which is the same one
     * loadSubscriptionInfo matches into monthProduct.
     */
    override fun onMonthlyClicked() {
        startPurchase(
            PurchaseInfo("doggy_android_month_19.99", "Google play"),
            "click_monetization_1button"
        )
    }

    override fun onAnnual24Clicked() {
        startPurchase(
            PurchaseInfo("doggy_android_annual_24", "Google play"),
            "click_monetization_3button"
        )
    }
}
