/*
 * Holds the dependencies of one onboarding question screen. When its observed lifecycle reaches
 * ON_CREATE, it passes the screen's onboarding type, the analytics component and a fixed screen
 * name to OnboardingAnalytics.logScreenView.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.UseCaseDependency as NavigatorComponent
import f5.ProductsUseCaseDependency as RouterFComponent
import onboarding.OnboardingFScreenData
import app.analytics.AnalyticsTracker as AnalyticsComponent
import com.google.android.exoplayer2.source.ads.a_2 as OnboardingAnalytics

class Puppy1QOnBoardingFViewModel(
    val onboardingFScreenData: OnboardingFScreenData,
    val analytics: AnalyticsComponent,
    val router: RouterFComponent,
    val navigator: NavigatorComponent
) : BaseViewModel() {


    override fun onCreate(owner: LifecycleOwner) {
        // The fragment adds this observer again on every view creation, so this call repeats for
        // each new view.
        OnboardingAnalytics.logScreenView(
            "onboarding",
            onboardingFScreenData.onboardingType,
            analytics,
            "screen_onboard_puppy_q_1"
        )
    }

}
