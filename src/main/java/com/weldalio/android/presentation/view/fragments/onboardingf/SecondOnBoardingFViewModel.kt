/*
 * Holds this screen's data and services, and reports the screen through Analytics.trackScreen as
 * screen_onboard_whatWeHave, with the data's source, once the lifecycle it observes is created.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import onboarding.OnboardingFScreenData
import com.google.android.exoplayer2.source.ads.a_2 as Analytics
import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import app.analytics.AnalyticsTracker
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency

/**
 * The constructor order differs from the puppy view models: analytics comes first and navigator
 * last.
 */
class SecondOnBoardingFViewModel(
    private val analytics: AnalyticsTracker,
    onboardingFScreenData: OnboardingFScreenData,
    private val prefs: UseCaseDependency,
    val navigator: ProductsUseCaseDependency
): BaseViewModel() {

    val onboardingFScreenData = onboardingFScreenData

    override fun onCreate(owner: LifecycleOwner) {
        Analytics.trackScreen(
            "onboarding",
            onboardingFScreenData.source,
            analytics,
            "screen_onboard_whatWeHave"
        )
    }
}
