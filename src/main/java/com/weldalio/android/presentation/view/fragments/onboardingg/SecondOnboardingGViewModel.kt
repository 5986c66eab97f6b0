/*
 * Logs the whatWeHave screen view through OnboardingAnalytics.sendWithParam when registered as a
 * lifecycle observer. It also handles the system back presses forwarded by
 * SecondOnboardingGFragment.
 */
package com.weldalio.android.presentation.view.fragments.onboardingg

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import app.analytics.AnalyticsTracker
import com.google.android.exoplayer2.source.ads.a_2 as OnboardingAnalytics

class SecondOnboardingGViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingGScreenData: OnboardingGScreenData,
    private val router: UseCaseDependency,
    private val dialogFlow: ProductsUseCaseDependency,
) : BaseViewModel() {

    override fun onCreate(owner: LifecycleOwner) {
        OnboardingAnalytics.sendWithParam(
            "onboarding",
            onboardingGScreenData.onboarding,
            analytics,
            "screen_onboard_whatWeHave"
        )
    }

    /**
     * The back click is logged with the onboarding value before dialogFlow.goBack is called, so
     * the event is sent before navigation is requested.
     */
    fun onBackClicked() {
        analytics.send(
            "click_onboarding_back",
            mapOf("onboarding" to onboardingGScreenData.onboarding),
        )
        dialogFlow.goBack()
    }

}
