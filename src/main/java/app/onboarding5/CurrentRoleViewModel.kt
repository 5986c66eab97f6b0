/*
 * Backs the current-role screen, whose choice listeners use its preferences, resources and
 * navigators; the class itself only reports the screen on start and handles back.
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
import com.google.android.exoplayer2.source.ads.a_2

class CurrentRoleViewModel(
    val analyticsGateway: AnalyticsTracker,
    val onboardingKScreenData: OnboardingKScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider
) : BaseViewModel() {
    override fun onStart(owner: LifecycleOwner) {
        a_2.a("onboarding", onboardingKScreenData.onboardingType, analyticsGateway, "screen_onboard_dogParent")
    }

    /**
     * Reports the back click first, then picks the target by isDebug(): true calls openScreen()
     * with no step, false opens ONBOARDING_K_FOURTH explicitly, so the destination depends on that
     * mode.
     */
    fun goBack() {
        a_2.a("onboarding", onboardingKScreenData.onboardingType, analyticsGateway, "click_onboarding_back")
        if (preferenceManager.isDebug())
            popScreenInteractor.openScreen()
        else
            popScreenInteractor.openScreen(OnboardingStep.ONBOARDING_K_FOURTH)
    }
}
