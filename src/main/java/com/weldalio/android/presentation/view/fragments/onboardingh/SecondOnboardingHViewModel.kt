/*
 * Backs the H flow's second screen. On lifecycle create it logs the screen view through
 * AnalyticsUtils. Its back handler logs a back click with the onboarding value and then closes
 * through the router.
 */
package com.weldalio.android.presentation.view.fragments.onboardingh

import com.google.android.exoplayer2.source.ads.a_2 as AnalyticsUtils
import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import app.analytics.AnalyticsTracker
class SecondOnboardingHViewModel(
    val analytics: AnalyticsTracker,
    val onboardingHScreenData: OnboardingHScreenData,
    val resources: UseCaseDependency,
    val router: ProductsUseCaseDependency,
) : BaseViewModel() {

    // Lifecycle callback: reports the "what we have" screen view
    override fun onCreate(owner: LifecycleOwner) {
        AnalyticsUtils.logEvent("onboarding", onboardingHScreenData.onboarding, analytics, "screen_onboard_whatWeHave")
    }

    /**
     * Reached from the fragment's onBackPressed. It logs with the tracker's map form rather than
     * AnalyticsUtils, and logging comes before close.
     */
    fun onBackClicked() {
        analytics.logEvent(
            "click_onboarding_back", mapOf(
                "onboarding" to onboardingHScreenData.onboarding
            )
        )
        router.close()
    }

}
