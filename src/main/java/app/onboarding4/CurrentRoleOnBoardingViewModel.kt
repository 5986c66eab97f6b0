package app.onboarding4

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.google.android.exoplayer2.source.ads.a_2

/**
 * Holds the dependencies for the current-role screen. The screen data supplies the onboarding type
 * used in every analytics call.
 */
class CurrentRoleOnBoardingViewModel(
    val analyticsGateway: AnalyticsTracker,
    val onboardingEScreenData: OnboardingEScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider
) : BaseViewModel() {
    /**
     * Logs a view each time the screen is reported shown, tagged with the onboarding type.
     */
    override fun onStart(owner: LifecycleOwner) {
        a_2.a("onboarding", onboardingEScreenData.typeOfOnBoarding, analyticsGateway, "screen_onboard_dogParent")
    }
}
