/*
 * Holds the adult-goal screen's collaborators plus mutable state shared between listeners. The
 * three check listeners write their flags, and the continue listener reads all four and writes
 * goal. onStart passes the screen's event name to a_2.a.
 */
package app.onboarding4

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.google.android.exoplayer2.source.ads.a_2

class DogParentOnBoardingViewModel(
    val analyticsGateway: AnalyticsTracker,
    val onboardingEScreenData: OnboardingEScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val preferenceManager: UserPreferences,
    val resourceManager: ResourceProvider
) : BaseViewModel() {
    /**
     * The flags start false to match unchecked boxes and keep whatever the last listener call
     * wrote.
     */
    var adultChecked = false
    var problemsChecked = false
    var tricksChecked = false
    var gamesChecked = false
    /**
     * Stays "none" until a continue click recomputes it.
     */
    var goal = "none"
    override fun onStart(owner: LifecycleOwner) {
        a_2.a("onboarding", onboardingEScreenData.typeOfOnBoarding, analyticsGateway, "screen_onboard_adultGoal")
    }
}
