/*
 * Handles the puppy-goal step of the K onboarding. Both the no-goals button and onNextClick open
 * the final onboarding screen with an OnboardingResult built from the onboarding and paywall
 * types. onNextClick first turns the newsletter setting off. The goal text and three choice flags
 * are mutable state the view writes, and the aliases at the end expose them under other names.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.onboarding3.OnboardingScreenData as OnboardingResult
import app.navigation.OnboardingStep as NavigationTarget
import app.analytics.AnalyticsTracker
import app.onboarding5.OnboardingKScreenData
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
class PuppyParentOnBoardingKViewModel(
    val analytics: AnalyticsTracker,
    val screenData: OnboardingKScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    private val settings: UserPreferences,
    private val appConfig: ResourceProvider
) : BaseViewModel() {


    /**
     * Starts as "none"; the goal property below reads and writes this same field.
     */
    var selectedGoal: String = "none"

    override fun onResume(owner: LifecycleOwner) {
        analytics.trackEventWithParams("screen_onboard_puppyGoal", mapOf("onboarding" to screenData.onboardingType))
    }


    fun backButtonClick() {
        analytics.trackEventWithParams("click_onboarding_back", mapOf("onboarding" to screenData.onboardingType))
        popScreenInteractor.openScreen()
    }

    /** Skips the goals: nothing is stored, and only the onboarding and paywall types go on. */
    fun noGoalsButtonClick() {
        // Uses trackAction with no parameters, unlike this screen's other events, which carry the
        // onboarding type.
        analytics.trackAction("click_onboard_puppyGoal_noGoal")
        pushScreenInteractor.openScreenWithAnimation(
            NavigationTarget.FINAL_ONBOARDING,
            OnboardingResult(screenData.onboardingType, screenData.paywallType)
        )
    }

    fun onNextClick() {
        // Runs before the screen is opened, so the setting is written by the time the final step
        // is requested.
        settings.setNewsletter(false)
        pushScreenInteractor.openScreenWithAnimation(
            NavigationTarget.FINAL_ONBOARDING,
            OnboardingResult(screenData.onboardingType, screenData.paywallType)
        )
    }

    /**
     * Independent flags with no rule tying them together; isPuppySelected, isTricksSelected and
     * isGamesSelected read them in that order.
     */
    var isFirstChoice = false
    var isSecondChoice = false
    var isThirdChoice = false


    // The names under which the continue button's listener reads this screen's state
    val resourceProvider: ResourceProvider get() = appConfig
    /**
     * Exposes the private settings and appConfig fields read-only, returning the same instances.
     */
    val preferenceManager: UserPreferences get() = settings
    /**
     * Getters, not copies: each read returns the flag's current value.
     */
    val isPuppySelected get() = isFirstChoice
    val isTricksSelected get() = isSecondChoice
    val isGamesSelected get() = isThirdChoice
    /**
     * Delegates to the property reference, so setting goal changes selectedGoal and the reverse.
     */
    var goal by ::selectedGoal
    /**
     * Same effect as onNextClick, including switching the newsletter setting off.
     */
    fun next() = onNextClick()
}
