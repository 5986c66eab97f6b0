/*
 * Gives the G welcome screen its analytics tracker, screen data, dependencies and router. Once the
 * fragment's lifecycle reaches created, it logs the welcome event; the fragment also uses these
 * fields for its back action.
 */
package com.weldalio.android.presentation.view.fragments.onboardingg

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.Router
import f5.UseCaseDependency
import app.analytics.AnalyticsTracker
class StartOnboardingGViewModel(
    val analytics: AnalyticsTracker,
    val onboardingGScreenData: OnboardingGScreenData,
    val resources: UseCaseDependency,
    val router: Router,
) : BaseViewModel() {

    // Lifecycle callback: reports the welcome screen together with the onboarding and paywall variants
    override fun onCreate(owner: LifecycleOwner) {
        // Both onboarding and paywallTest come from the same screen data, so each welcome event
        // records both variants together.
        analytics.logEvent(
            "screen_onboard_welcome",
            mapOf(
                "onboarding" to onboardingGScreenData.onboarding,
                "paywallTest" to onboardingGScreenData.paywallTest
            )
        )
    }

}
