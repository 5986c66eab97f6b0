/*
 * Holds the puppy question 2 screen's data and the analytics and navigation services its fragment
 * uses, and reports the screen view once the lifecycle it observes is created.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import onboarding.OnboardingFScreenData
import com.google.android.exoplayer2.source.ads.a_2 as Analytics
import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import app.analytics.AnalyticsTracker
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency

class Puppy2QOnBoardingFViewModel(
    onboardingFScreenData: OnboardingFScreenData,
    val analytics: AnalyticsTracker,
    val navigator: ProductsUseCaseDependency,
    private val prefs: UseCaseDependency
): BaseViewModel() {

    val onboardingFScreenData = onboardingFScreenData
    /**
     * Fires on each registration by the fragment, so once per created view.
     */
    override fun onCreate(owner: LifecycleOwner) {
        Analytics.trackScreen(
            "onboarding",
            onboardingFScreenData.source,
            analytics,
            "screen_onboard_puppy_q_2"
        )
    }
}
