/*
 * Logs a screen analytics event tagged with the onboarding name when created. It holds plain
 * answer flags and a goal string for the adult dog goal step. The class never changes these
 * itself, so they only change through callers that hold this view model.
 */
package com.weldalio.android.presentation.view.fragments.onboardinge

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import domain.ContentRepository
import domain.Router
import onboarding.OnboardingEScreenData
import services.AnalyticsTracker
import services.AppConfig
import services.UserSettings

class DogParentOnBoardingEViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingEScreenData: OnboardingEScreenData,
    private val router: ContentRepository,
    private val prefs: Router,
    private val purchaseManager: UserSettings,
    private val paywallConfig: AppConfig
) : BaseViewModel() {
    /**
     * All four flags start false. Code in this class never sets them, so any true value was
     * written by whoever holds the view model.
     */
    var isExperienceChosen = false
    var isGoalChosen = false
    var isAdultGoalChosen = false
    var isDogAgeChosen = false
    /**
     * Stays "none" until a caller assigns a goal, so readers can tell whether a goal was picked
     * without a separate null check.
     */
    var adultGoal: String = "none"

    override fun onCreate(owner: LifecycleOwner) {
        val map = mapOf("onboarding" to onboardingEScreenData.onboardingName)
        analytics.logEvent("screen_onboard_adultGoal", map)
    }

}
