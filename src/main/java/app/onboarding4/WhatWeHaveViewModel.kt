/*
 * Backs the what-we-have onboarding step with two actions. onStart passes the screen event name to
 * a_2.a, and onBackClicked passes a back event name to a_2.a before popping the screen.
 */
package app.onboarding4

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import com.google.android.exoplayer2.source.ads.a_2

class WhatWeHaveViewModel(
    val analyticsGateway: AnalyticsTracker,
    val onboardingEScreenData: OnboardingEScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator) : BaseViewModel() {


    /**
     * Same order as the other onboarding back handlers: the a_2.a call first, then the pop.
     */
    fun onBackClicked() {
        a_2.a("onboarding", onboardingEScreenData.onboardingType, analyticsGateway, "click_onboarding_back")
        popScreenInteractor.openScreen()
    }

    override fun onStart(owner: LifecycleOwner) {
        a_2.a("onboarding", onboardingEScreenData.onboardingType, analyticsGateway, "screen_onboard_whatWeHave")
    }


}
