package app.onboarding4

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.google.android.exoplayer2.source.ads.a_2

class PuppyGoalViewModel(
    val analyticsGateway: AnalyticsTracker,
    val onboardingEScreenData: OnboardingEScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider
) : BaseViewModel() {

    /**
     * Fresh screen state: nothing submitted or loading, no puppy choice, and the goal is "none".
     */
    var isSubmitting: Boolean = false
    var isLoading: Boolean = false
    var puppyChoiceSelected: Boolean = false
    var selectedGoal: String = "none"

    override fun onStart(owner: LifecycleOwner) {
        // Runs on every onScreenShown call with a fixed event name. The onboarding type comes from
        // the screen data passed in.
        a_2.a(
            "onboarding",
            onboardingEScreenData.onboardingType,
            analyticsGateway,
            "screen_onboard_puppyGoal"
        )
    }
}
