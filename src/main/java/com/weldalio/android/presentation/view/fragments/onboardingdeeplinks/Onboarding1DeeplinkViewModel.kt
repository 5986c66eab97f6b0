/*
 * Logs the first deep-link onboarding screen when the lifecycle it observes reaches created; the
 * router and navigator are only held for the fragment to use.
 */
package com.weldalio.android.presentation.view.fragments.onboardingdeeplinks

import onboarding.OnboardingDeeplinkScreenData
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import com.weldalio.android.core.mvvm.BaseViewModel
import com.google.android.exoplayer2.source.ads.a_2.a as logScreenEvent
import f5.ProductsUseCaseDependency as NavigatorDependency
import f5.UseCaseDependency

class Onboarding1DeeplinkViewModel(
    val onboardingDeeplinkScreenData: OnboardingDeeplinkScreenData,
    val analytics: AnalyticsTracker,
    val router: NavigatorDependency,
    val navigator: UseCaseDependency
) : BaseViewModel() {

    /**
     * Passes the section name, the deep-link source from the screen data, the tracker and the
     * screen event name to logScreenEvent, once for each time the fragment adds this observer.
     */
    override fun onCreate(owner: LifecycleOwner) {
        logScreenEvent(
            "onboarding",
            onboardingDeeplinkScreenData.source,
            analytics,
            "screen_onboard_woof"
        )
    }
}
