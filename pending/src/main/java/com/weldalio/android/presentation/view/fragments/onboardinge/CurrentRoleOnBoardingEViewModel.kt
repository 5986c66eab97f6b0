package com.weldalio.android.presentation.view.fragments.onboardinge

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import app.onboarding4.OnboardingEScreenData
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
class CurrentRoleOnBoardingEViewModel (
    private val analytics: AnalyticsTracker,
    private val onboardingEScreenData: OnboardingEScreenData,
    private val router: ContentRepository,
    private val prefs: Router,
    private val purchaseManager: UserPreferences,
    private val paywallConfig: ResourceProvider
) : BaseViewModel() {

    /**
     * Each call logs one dogParent screen event tagged with the onboarding name, so a repeated
     * onCreate logs again.
     */
    override fun onCreate(owner: LifecycleOwner) {
        val map = mapOf("onboarding" to onboardingEScreenData.onboardingName)
        analytics.logEvent("screen_onboard_dogParent", map)
    }

}
