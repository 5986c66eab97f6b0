/*
 * Logs a screen analytics event tagged with the onboarding name when created. It holds flags for
 * experience, puppy age and goal, plus a puppy goal string. Only callers holding this view model
 * change these, because this class never writes them.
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

class PuppyParentOnBoardingEViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingEScreenData: OnboardingEScreenData,
    private val router: ContentRepository,
    private val prefs: Router,
    private val purchaseManager: UserSettings,
    private val paywallConfig: AppConfig
) : BaseViewModel() {

    /**
     * Each flag starts false and is only flipped from outside this class.
     */
    var isExperienceChosen = false
    var isPuppyAgeChosen = false
    var isGoalChosen = false
    /**
     * This sentinel stays "none" until a goal is assigned.
     */
    var puppyGoal: String = "none"

    override fun onCreate(owner: LifecycleOwner) {
        val map = mapOf("onboarding" to onboardingEScreenData.onboardingName)
        analytics.logEvent("screen_onboard_puppyGoal", map)
    }

}
