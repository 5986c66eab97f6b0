/*
 * Drives the wannabe step of the K onboarding. Resume logs a plain screen event. onNextClick
 * closes onboarding by clearing the needs-onboarding setting, then opens the final onboarding
 * screen with the source and variant from screenData.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import androidx.lifecycle.m_2
import com.weldalio.android.core.mvvm.BaseViewModel
import navigation.ContentRepository
import navigation.Router
import screenargs.OnboardingResult
import screens.NavigationTarget
import onboardingkdata.OnboardingKScreenData
import services.AnalyticsTracker
import services.AppConfig
import services.UserSettings

class WannabeDogParentOnBoardingKViewModel(
    private val analytics: AnalyticsTracker,
    private val screenData: OnboardingKScreenData,
    private val router: ContentRepository,
    private val navigator: Router,
    private val settings: UserSettings,
    private val appConfig: AppConfig
) : BaseViewModel() {


    override fun onResume(owner: m_2) {
      // Unlike the sibling screens, this event carries no source parameter.
      analytics.trackEvent("screen_onboard_wannabe")
    }


    fun onNextClick() {
        // Cleared before openScreen, so the flag is stored by the time the final screen is
        // requested.
        settings.setNeedsOnboarding(false)
        router.openScreen(
            NavigationTarget.FINAL_ONBOARDING,
            OnboardingResult(screenData.source, screenData.variant)
        )
    }


}
