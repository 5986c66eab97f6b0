/*
 * Runs the "we have" step of the shortened K onboarding. Resume and both buttons log events tagged
 * with the onboarding type. Continue pushes the current-role step with animation, and back pops to
 * the previous screen.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.analytics.AnalyticsTracker
import app.onboarding5.OnboardingKScreenData
import app.navigation.OnboardingStep as NavigationTarget

class OnboardingKSecondViewModel(
    val analytics: AnalyticsTracker,
    val screenData: OnboardingKScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator
) : BaseViewModel() {

    override fun onResume(owner: LifecycleOwner) {
        analytics.trackEventWithParams("screen_shorten_onboard_we_have", mapOf("onboarding" to screenData.onboardingType))
    }

    fun buttonClick() {
        analytics.trackEventWithParams("click_onboarding_continue", mapOf("onboarding" to screenData.onboardingType))
        // The same screenData is passed forward, so the next step reports the same onboarding
        // type.
        pushScreenInteractor.openScreenWithAnimation(NavigationTarget.ONBOARDING_K_CURRENT_ROLE, screenData)
    }

    fun backButtonClick() {
        analytics.trackEventWithParams("click_onboarding_back", mapOf("onboarding" to screenData.onboardingType))
        // The click is logged first; the pop navigator then leaves this screen without being given
        // a target.
        popScreenInteractor.openScreen()
    }
}
