package com.weldalio.android.presentation.view.fragments.onboardinge

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import app.onboarding4.OnboardingEScreenData
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
class PuppyParentOnBoardingEViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingEScreenData: OnboardingEScreenData,
    private val router: ContentRepository,
    private val prefs: Router,
    private val purchaseManager: UserPreferences,
    private val paywallConfig: ResourceProvider
) : BaseViewModel() {

    /**
     * These flags and puppyGoal start unset. puppyGoal stays "none" until it is assigned.
     */
    var isExperienceChosen = false
    var isPuppyAgeChosen = false
    var isGoalChosen = false
    var puppyGoal: String = "none"

    /**
     * Each call logs one puppyGoal screen event tagged with the onboarding name.
     */
    override fun onCreate(owner: LifecycleOwner) {
        val map = mapOf("onboarding" to onboardingEScreenData.onboardingName)
        analytics.logEvent("screen_onboard_puppyGoal", map)
    }

}
