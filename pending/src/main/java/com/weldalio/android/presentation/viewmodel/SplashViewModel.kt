/*
 * Decides where the app goes at launch. Construction reports the first-open time once and may
 * clear the session. onCreate applies the language and registers a PromoActionResultHandler under
 * "promo_action_key", which onDestroy removes. routeOnLaunch then picks one route: a pending promo
 * action, the main navigation for a user with a profile id, or an onboarding variant taken from
 * the paywall test manager. Its launch flags and counters are read from and written to
 * userPreferences.
 */
package com.weldalio.android.presentation.viewmodel

import androidx.lifecycle.LifecycleOwner
import billing.BillingService
import com.weldalio.android.R
import com.weldalio.android.core.mvvm.BaseViewModel
import com.weldalio.android.models.domain.OnboardingTypeItem
import events.SingleLiveEvent
import handlers.PromoActionResultHandler
import interactors.ContentRepository
import interactors.ExperimentManager
import interactors.FirstOpenTracker
import interactors.OnboardingRouter
import interactors.PaywallTestManager
import interactors.PromoRouter
import interactors.RemoteConfig
import interactors.ResultDispatcher
import localization.applyLanguage
import navigation.NavigationAnimation
import navigation.NavigationTarget
import onboarding.OnboardingResult
import onboardinge.OnboardingEScreenData
import onboardingk.OnboardingKScreenData
import lorlaren.LorlaRenScreenData
import services.AnalyticsTracker
import services.AppConfig
import services.DeepLinkManager
import services.FlagStore
import services.LaunchStore
import services.PromoManager
import services.PushManager
import services.SessionStore
import services.UserSettings
import storage.DogRepository

class SplashViewModel(
    val onboardingRepository: ResultDispatcher,
    val routerRepository: ContentRepository,
    val remoteConfig: RemoteConfig,
    val promoManager: PromoManager,
    val experimentManager: ExperimentManager,
    val userPreferences: UserSettings,
    val paywallTestManager: PaywallTestManager,
    val analyticsTracker: AnalyticsTracker,
    val settingsRepository: DogRepository,
    val resourceProvider: AppConfig,
    val sessionStore: SessionStore,
    val launchStore: LaunchStore,
    val flagStore: FlagStore,
    val pushManager: PushManager,
    val deepLinkManager: DeepLinkManager,
    val billingClient: BillingService,
    val onboardingRouter: OnboardingRouter,
    val promoRouter: PromoRouter,
    val firstOpenTracker: FirstOpenTracker,
    clearSession: Boolean,
    firstOpenTime: Int
) : BaseViewModel() {

    val navigationEvent = SingleLiveEvent<Unit>()

    init {
        // Marking the time as sent right after reporting it means later launches skip this. The
        // Int is sent as its decimal string, e.g. 1700 becomes "1700".
        if (userPreferences.isFirstOpenTimePending()) {
            analyticsTracker.setUserProperties(
                mapOf(
                    "custom_first_open_time" to firstOpenTime.toString()
                )
            )
            userPreferences.setFirstOpenTimeSent()
        }

        // This runs in init, after the first-open handling and before any lifecycle callback.
        if (clearSession) {
            userPreferences.clearSession()
        }
    }

    override fun onCreate(owner: LifecycleOwner) {
        // The language comes from the app's string resource and is applied through userPreferences
        // before anything else in onCreate.
        val language = resourceProvider.getString(R.string.language)
        applyLanguage(userPreferences, language)

        val callback = PromoActionResultHandler(this)
        // onDestroy clears the listener by this same key string, so the two must change together.
        onboardingRepository.setResultListener(
            "promo_action_key",
            "PromoActionResult",
            callback
        )
    }

    override fun onDestroy(owner: LifecycleOwner) {
        onboardingRepository.clearResultListener("promo_action_key")
    }

    suspend fun routeOnLaunch(isAfterOnboarding: Boolean) {
        // The flag is cleared before hasPromoAction is checked, so the promo check runs once until
        // something sets it pending again. With no promo action, routing falls through to the
        // profile check.
        if (userPreferences.isPromoCheckPending()) {
            userPreferences.setPromoCheckPending(false)

            if (userPreferences.hasPromoAction()) {
                // Returning here skips the launch count and all onboarding state.
                routerRepository.navigate(NavigationTarget.PROMO_ACTION, animation = NavigationAnimation.SLIDE)
                return
            }
        }

        // Any id of 0 or above counts as an existing profile. A negative id, e.g. -1, sends the
        // user to onboarding.
        if (userPreferences.getProfileId() >= 0) {
            userPreferences.setAfterOnboarding(isAfterOnboarding)
            userPreferences.setOnboardingInProgress(false)
            // The launch count rises only on this path, e.g. 4 becomes 5.
            userPreferences.setLaunchCount(userPreferences.getLaunchCount() + 1)
            routerRepository.navigate(NavigationTarget.INSIDE_NAVIGATION)
        } else {
            userPreferences.setOnboardingInProgress(true)
            val onboarding: OnboardingTypeItem = paywallTestManager.getOnboardingType()
            // The splash event is logged only while the flag allows it. Setting the flag first
            // keeps it to one event, which records the onboarding type code and the paywall test.
            if (userPreferences.shouldTrackOnboardingSplash()) {
                userPreferences.setOnboardingSplashTracked()
                analyticsTracker.logEvent(
                    "event_onboarding_splash",
                    mapOf(
                        "onboarding" to onboarding.type.code,
                        "paywallTest" to paywallTestManager.getPaywallTest()
                    )
                )
            }

            userPreferences.setOnboardingInProgress(true)

            // Onboarding variant is chosen by the enum's declaration order.
            when (onboarding.type.ordinal) {
                0 -> {
                    routerRepository.navigate(
                        NavigationTarget.START_ONBOARDING,
                        OnboardingResult(onboarding.type.code, paywallTestManager.getPaywallTest())
                    )
                }
                1 -> {
                    routerRepository.navigate(
                        NavigationTarget.START_ONBOARDING_E,
                        OnboardingEScreenData("OnboardingEScreenData", onboarding.type.code, paywallTestManager.getPaywallTest())
                    )
                }
                2 -> {
                    routerRepository.navigate(
                        NavigationTarget.ONBOARDING_K_FIRST,
                        OnboardingKScreenData(onboarding.type.code, paywallTestManager.getPaywallTest())
                    )
                }
                3 -> {
                    routerRepository.navigate(
                        NavigationTarget.ONBOARDING_L_FIRST,
                        LorlaRenScreenData("LorlaRenScreenData", onboarding.type.code, paywallTestManager.getPaywallTest())
                    )
                }
            }
        }
    }
}
