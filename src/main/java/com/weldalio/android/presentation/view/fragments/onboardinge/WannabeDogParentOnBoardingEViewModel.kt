/*
 * Records a screen view for the wannabe dog parent onboarding step when the screen is created. It
 * sends the screen name through logScreen with no extra parameters and keeps no state.
 */
package com.weldalio.android.presentation.view.fragments.onboardinge

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import app.onboarding4.OnboardingEScreenData
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
class WannabeDogParentOnBoardingEViewModel(
    private val analytics: AnalyticsTracker,
    private val onboardingEScreenData: OnboardingEScreenData,
    private val router: ContentRepository,
    private val prefs: Router,
    private val purchaseManager: UserPreferences,
    private val paywallConfig: ResourceProvider
) : BaseViewModel() {

    /**
     * logScreen takes only the screen name, so no onboarding name is attached to this event.
     */
    override fun onCreate(owner: LifecycleOwner) {
        analytics.logScreen("screen_onboard_wannabe")
    }

}
