/*
 * Backs the wannabe dog parent screen, whose aim listeners set the phase and parent type and then
 * call openFinalOnboarding. Unlike the other onboarding-K view models here, its onStart logs the
 * screen event directly through the tracker.
 */
package app.onboarding5

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.navigation.OnboardingStep
import app.onboarding3.OnboardingScreenData

class WannabeDogParentViewModel(
    val analyticsGateway: AnalyticsTracker,
    val onboardingKScreenData: OnboardingKScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider
) : BaseViewModel() {
    /**
     * Turns the newsletter off before navigating, and passes only the type and paywall type on to
     * the final screen.
     */
    fun openFinalOnboarding() {
        preferenceManager.setNewsletter(false)
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.FINAL_ONBOARDING, OnboardingScreenData(onboardingKScreenData.onboardingType, onboardingKScreenData.paywallType))
    }

    override fun onStart(owner: LifecycleOwner) {
        analyticsGateway.logEvent("screen_onboard_wannabe")
    }
}
