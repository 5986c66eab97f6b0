/*
 * Logs a single analytics event when its screen is created, with the onboarding name from the
 * screen data as the only parameter. The class keeps no state of its own.
 */
package com.weldalio.android.presentation.view.fragments.onboardinge

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import domain.ContentRepository
import domain.Router
import onboarding.OnboardingEScreenData
import services.AnalyticsTracker
import services.AppConfig
import services.UserSettings

class CurrentRoleOnBoardingEViewModel (
    private val analytics: AnalyticsTracker,
    private val onboardingEScreenData: OnboardingEScreenData,
    private val router: ContentRepository,
    private val prefs: Router,
    private val purchaseManager: UserSettings,
    private val paywallConfig: AppConfig
) : BaseViewModel() {

    override fun onCreate(owner: LifecycleOwner) {
        // The map has exactly one key, so every creation of this screen sends the same event name
        // with only the onboarding name attached.
        val map = mapOf("onboarding" to onboardingEScreenData.onboardingName)
        analytics.logEvent("screen_onboard_dogParent", map)
    }

}
