/*
 * Logs the welcome screen event when created. The event carries two parameters from the screen
 * data, the onboarding name and the paywall test value, and the class keeps no other state.
 */
package com.weldalio.android.presentation.view.fragments.onboardinge

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import app.analytics.AnalyticsTracker
import app.onboarding4.OnboardingEScreenData

class StartOnBoardingEViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingEScreenData: OnboardingEScreenData,
    private val router: ContentRepository
) : BaseViewModel() {

    override fun onCreate(owner: LifecycleOwner) {
        // The paywall test value from the screen data goes out next to the onboarding name, so the
        // welcome event records both.
        val map = mapOf("onboarding" to onboardingEScreenData.onboardingName,
            "paywallTest" to onboardingEScreenData.paywallTest)
        analytics.logEvent("screen_onboard_welcome", map)
    }
}
