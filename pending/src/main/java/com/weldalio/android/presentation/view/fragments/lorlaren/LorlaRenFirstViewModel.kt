/*
 * Sends one analytics event with no parameters each time the welcome screen of the fitness
 * onboarding resumes, through the lifecycle hook that BaseViewModel overrides.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import navigation.OnboardingFlow
import app.analytics.AnalyticsTracker
import lorlaren.LorlaRenScreenData

class LorlaRenFirstViewModel(
    private val analytics: AnalyticsTracker,
    private val screenData: LorlaRenScreenData,
    private val router: ContentRepository,
    private val flow: OnboardingFlow
) : BaseViewModel() {

    /**
     * Runs on every resume, so coming back to this screen records the event again.
     */
    override fun onResume(owner: LifecycleOwner) {
        analytics.trackEvent("screen_fitness_onboard_welcome")

    }
}
