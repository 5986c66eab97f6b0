/*
 * Sends the welcome-screen analytics event, tagged with the onboarding and paywallTest values from
 * the screen data. The event goes out each time the hosting fragment registers this view model as
 * a lifecycle observer, because registration delivers onCreate.
 */
package com.weldalio.android.presentation.view.fragments.onboardingf

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.UseCaseDependency
import onboarding.OnboardingFScreenData
import app.analytics.AnalyticsTracker
class StartOnBoardingFViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingFScreenData: OnboardingFScreenData,
    private val router: UseCaseDependency,
) : BaseViewModel() {

    override fun onCreate(owner: LifecycleOwner) {
        analytics.send(
            "screen_onboard_welcome",
            mapOf(
                "onboarding" to onboardingFScreenData.onboarding,
                "paywallTest" to onboardingFScreenData.paywallTest,
            )
        )
    }

}
