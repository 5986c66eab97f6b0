package com.weldalio.android.presentation.view.fragments.onboardingk

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import f5.Router
import screenargs.OnboardingResult
import app.navigation.OnboardingStep as NavigationTarget
import app.analytics.AnalyticsTracker
import app.onboarding5.OnboardingKScreenData
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
/**
 * Onboarding K role screen. Unlike the other K screens, its view event carries no onboarding
 * source parameter.
 */
class WannabeDogParentOnBoardingKViewModel(
    private val analytics: AnalyticsTracker,
    private val screenData: OnboardingKScreenData,
    private val router: ContentRepository,
    private val navigator: Router,
    private val settings: UserPreferences,
    private val appConfig: ResourceProvider
) : BaseViewModel() {


    override fun onResume(owner: LifecycleOwner) {
      analytics.trackEvent("screen_onboard_wannabe")
    }


    /**
     * Same exit as the dog and puppy goal screens. Onboarding is switched off first, then the
     * final screen opens with source and variant.
     */
    fun onNextClick() {
        settings.setNeedsOnboarding(false)
        router.openScreen(
            NavigationTarget.FINAL_ONBOARDING,
            OnboardingResult(screenData.source, screenData.variant)
        )
    }


}
