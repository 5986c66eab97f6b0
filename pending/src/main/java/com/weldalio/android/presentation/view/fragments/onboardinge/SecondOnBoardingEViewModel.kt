/*
 * Logs the whatWeHave onboarding screen view to analytics when onCreate runs, tagging the event
 * with the onboarding name taken from the injected screen data.
 */
package com.weldalio.android.presentation.view.fragments.onboardinge

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import app.onboarding4.OnboardingEScreenData

class SecondOnBoardingEViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingEScreenData: OnboardingEScreenData,
    private val router: ContentRepository,
    private val prefs: Router
) : BaseViewModel() {

    /**
     * Each call logs one whatWeHave screen event. Its only parameter is the onboarding name.
     */
    override fun onCreate(owner: LifecycleOwner) {
        val map = mapOf("onboarding" to onboardingEScreenData.onboardingName)
        // Nothing checks for an earlier call, so every onCreate call logs the event again.
        analytics.logEvent("screen_onboard_whatWeHave", map)
    }
}
