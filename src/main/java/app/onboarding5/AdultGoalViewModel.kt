/*
 * Backs the adult goal screen with four goal flags, set by the flag listeners, and a goalSummary
 * that the continue handler fills in and that starts as "none". Both exits, continue and no goal,
 * end in openFinalOnboarding, and onStart reports the screen once the lifecycle starts.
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
import com.google.android.exoplayer2.source.ads.a_2

class AdultGoalViewModel(
    val analyticsGateway: AnalyticsTracker,
    val onboardingKScreenData: OnboardingKScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider
) : BaseViewModel() {
    var adultSelected = false
    var problemsSelected = false
    var tricksSelected = false
    var gamesSelected = false
    var goalSummary = "none"

    /**
     * Turns the newsletter preference off before navigating. Only the onboarding type and paywall
     * type are copied into a new OnboardingScreenData for the final screen.
     */
    fun openFinalOnboarding() {
        preferenceManager.setNewsletter(false)
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.FINAL_ONBOARDING, OnboardingScreenData(onboardingKScreenData.onboardingType, onboardingKScreenData.paywallType))
    }

    override fun onStart(owner: LifecycleOwner) {
        a_2.a("onboarding", onboardingKScreenData.onboardingType, analyticsGateway, "screen_onboard_adultGoal")
    }
}
