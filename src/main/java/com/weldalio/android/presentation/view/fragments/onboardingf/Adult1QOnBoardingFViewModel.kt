/*
 * Holds the screen data and services that the first adult question fragment reads through these
 * public properties, and logs that screen whenever the observed lifecycle starts.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import onboarding.OnboardingFScreenData
import app.analytics.AnalyticsTracker
import com.google.android.exoplayer2.source.ads.a_2 as ScreenAnalytics

class Adult1QOnBoardingFViewModel(
    val onboardingFScreenData: OnboardingFScreenData,
    val analytics: AnalyticsTracker,
    val router: ProductsUseCaseDependency,
    val appSettings: UseCaseDependency
) :
    BaseViewModel() {

    override fun onStart(owner: LifecycleOwner) {
        // Fires on every start while the fragment observes this instance, using this question's
        // fixed screen name and the source from its screen data.
        ScreenAnalytics.logScreen("onboarding", onboardingFScreenData.source, analytics, "screen_onboard_adult_q_1")
    }

}
