/*
 * Holds the screen data, tracker and router for the second deep-link onboarding step. The screen
 * is reported when a lifecycle it observes delivers onCreate, and the continue handler passes
 * control to the router.
 */
package com.weldalio.android.presentation.view.fragments.onboardingdeeplinks

import app.analytics.AnalyticsTracker
import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import onboarding.OnboardingDeeplinkScreenData
import com.google.android.exoplayer2.source.ads.a_2 as ScreenTracking
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency

class Onboarding2DeeplinkViewModel(
    val onboardingDeeplinkScreenData: OnboardingDeeplinkScreenData,
    val tracker: AnalyticsTracker,
    val router: ProductsUseCaseDependency,
    val helper: UseCaseDependency,
) : BaseViewModel() {

    /**
     * Passes the fixed category "onboarding", the screen data's analytics payload, the tracker and
     * this step's screen name to ScreenTracking.trackScreen.
     */
    override fun onCreate(owner: LifecycleOwner) {
        ScreenTracking.trackScreen(
            "onboarding",
            onboardingDeeplinkScreenData.analyticPayload,
            tracker,
            "screen_onboard_whatWeHave"
        )
    }

    // Continue, as the screen's button calls it: logged, then on to the third step with the deep link and dog data
    fun onContinueClick() {
        tracker.trackEvent("click_onboarding_continue")
        // Only the deep-link and dog data are handed on; the analytics payload is not part of this
        // destination.
        router.navigateTo(AppDestination.Onboarding3Deeplink(onboardingDeeplinkScreenData.deepLinkData, onboardingDeeplinkScreenData.dogData))
    }
}
