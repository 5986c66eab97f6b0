/*
 * Carries the deeplink screen data and the services that the goal fragment calls through these
 * public properties, and logs a screen view whenever the observed lifecycle starts.
 */
package com.weldalio.android.presentation.view.fragments.onboardingdeeplinks

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ProductsUseCaseDependency
import f5.UseCaseDependency
import onboarding.OnboardingDeeplinkScreenData
import app.analytics.UserPreferences as AppSettings
import app.analytics.AnalyticsTracker
import s4.PurchaseNavigator
import com.google.android.exoplayer2.source.ads.a_2 as ScreenAnalytics

class Onboarding6DeeplinkViewModel(
    val onboardingDeeplinkScreenData: OnboardingDeeplinkScreenData,
    val analytics: AnalyticsTracker,
    val userRepository: AppSettings,
    val paywallRouter: PurchaseNavigator,
    val router: ProductsUseCaseDependency,
    val appSettings: UseCaseDependency
) :
    BaseViewModel() {

    override fun onStart(owner: LifecycleOwner) {
        // Runs on each start of the observing fragment with the deeplink source and this screen's
        // fixed name, so returning to the screen logs it again.
        ScreenAnalytics.logScreen("onboarding", onboardingDeeplinkScreenData.source, analytics, "screen_onboard_bite_when_walk")
    }
}
