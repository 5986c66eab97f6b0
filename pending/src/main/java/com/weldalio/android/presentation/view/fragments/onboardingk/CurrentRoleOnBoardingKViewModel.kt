/*
 * Handles the current-role step of the K onboarding. On resume it logs a screen event. On back it
 * logs a click, then picks where to go from a user setting. Both events pass the result of k_2.g
 * called with "onboarding" and screenData.source.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import androidx.lifecycle.m_2
import com.weldalio.android.core.mvvm.BaseViewModel
import com.google.android.exoplayer2.trackselection.k_2
import navigation.ContentRepository
import navigation.Router
import screens.NavigationTarget
import onboardingkdata.OnboardingKScreenData
import services.AnalyticsTracker
import services.AppConfig
import services.UserSettings

class CurrentRoleOnBoardingKViewModel(
    private val analytics: AnalyticsTracker,
    private val screenData: OnboardingKScreenData,
    private val router: ContentRepository,
    private val navigator: Router,
    private val settings: UserSettings,
    private val appConfig: AppConfig
) : BaseViewModel() {

    /**
     * Sends the same parameter pair that onBackClick sends, so both events can be grouped by
     * source.
     */
    override fun onResume(owner: m_2) {
        analytics.trackEventWithParams("screen_onboard_dogParent", k_2.g("onboarding", screenData.source))
    }

    fun onBackClick() {
        analytics.trackEventWithParams("click_onboarding_back", k_2.g("onboarding", screenData.source))

        // The click is logged before this branch, so it is recorded either way. When
        // shouldShowDogOwnerFlow is true, navigate gets no target. Otherwise it goes to
        // ONBOARDING_K_FOURTH.
        if (settings.shouldShowDogOwnerFlow()) {
            navigator.navigate()
        } else {
            navigator.navigate(NavigationTarget.ONBOARDING_K_FOURTH)
        }
    }

}
