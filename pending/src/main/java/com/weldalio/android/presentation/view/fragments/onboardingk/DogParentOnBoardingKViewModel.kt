/*
 * Backs the adult-goal step of the K onboarding. Resume logs a screen event with the source.
 * onNextClick marks onboarding as no longer needed, then opens the final onboarding screen with
 * the source and variant. The selected goal and the four choice flags are plain mutable state for
 * the view to set.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import androidx.lifecycle.m_2
import com.weldalio.android.core.mvvm.BaseViewModel
import com.google.android.exoplayer2.trackselection.k_2
import navigation.ContentRepository
import navigation.Router
import screenargs.OnboardingResult
import screens.NavigationTarget
import onboardingkdata.OnboardingKScreenData
import services.AnalyticsTracker
import services.AppConfig
import services.UserSettings

class DogParentOnBoardingKViewModel(
    private val analytics: AnalyticsTracker,
    private val screenData: OnboardingKScreenData,
    private val router: ContentRepository,
    private val navigator: Router,
    private val settings: UserSettings,
    private val appConfig: AppConfig
) : BaseViewModel() {


    /**
     * Holds "none" until the view writes a goal.
     */
    var selectedGoal: String = "none"

    override fun onResume(owner: m_2) {
        analytics.trackEventWithParams("screen_onboard_adultGoal", k_2.g("onboarding", screenData.source))
    }


    fun onNextClick() {
        // The flag is cleared before openScreen, so the setting is already stored when the final
        // onboarding screen is requested.
        settings.setNeedsOnboarding(false)
        router.openScreen(
            NavigationTarget.FINAL_ONBOARDING,
            OnboardingResult(screenData.source, screenData.variant)
        )
    }

    /**
     * Four independent flags; nothing here keeps just one of them true.
     */
    var isFirstChoice = false
    var isSecondChoice = false
    var isThirdChoice = false
    var isFourthChoice = false

}
