package com.weldalio.android.presentation.view.fragments.onboardingk

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import com.google.android.exoplayer2.trackselection.k_2
import f5.ContentRepository
import f5.Router
import app.navigation.OnboardingStep as NavigationTarget
import app.analytics.AnalyticsTracker
import app.onboarding5.OnboardingKScreenData
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
/**
 * Onboarding K screen that records its view and decides where Back leads. The choice of target
 * depends on user settings.
 */
class CurrentRoleOnBoardingKViewModel(
    private val analytics: AnalyticsTracker,
    private val screenData: OnboardingKScreenData,
    private val router: ContentRepository,
    private val navigator: Router,
    private val settings: UserPreferences,
    private val appConfig: ResourceProvider
) : BaseViewModel() {

    /**
     * This runs on every resume, so coming back to this screen logs the view event again.
     */
    override fun onResume(owner: LifecycleOwner) {
        analytics.trackEventWithParams("screen_onboard_dogParent", k_2.g("onboarding", screenData.source))
    }

    fun onBackClick() {
        analytics.trackEventWithParams("click_onboarding_back", k_2.g("onboarding", screenData.source))

        // When the dog-owner flow applies, the navigator is called with no target. Otherwise Back
        // goes to the fourth K screen.
        if (settings.shouldShowDogOwnerFlow()) {
            navigator.navigate()
        } else {
            navigator.navigate(NavigationTarget.ONBOARDING_K_FOURTH)
        }
    }

}
