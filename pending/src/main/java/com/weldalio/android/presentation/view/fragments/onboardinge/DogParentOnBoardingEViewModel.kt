package com.weldalio.android.presentation.view.fragments.onboardinge

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import app.onboarding4.OnboardingEScreenData
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
class DogParentOnBoardingEViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingEScreenData: OnboardingEScreenData,
    private val router: ContentRepository,
    private val prefs: Router,
    private val purchaseManager: UserPreferences,
    private val paywallConfig: ResourceProvider
) : BaseViewModel() {
    /**
     * These flags and adultGoal start unset. adultGoal stays "none" until it is assigned.
     */
    var isExperienceChosen = false
    var isGoalChosen = false
    var isAdultGoalChosen = false
    var isDogAgeChosen = false
    var adultGoal: String = "none"

    /**
     * Each call logs one adultGoal screen event tagged with the onboarding name.
     */
    override fun onCreate(owner: LifecycleOwner) {
        val map = mapOf("onboarding" to onboardingEScreenData.onboardingName)
        analytics.logEvent("screen_onboard_adultGoal", map)
    }

}
