/*
 * Logs the shortened onboarding's welcome screen on each resume. The parameters come from k_2.g,
 * called with "onboarding" and the source in screenData.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import com.google.android.exoplayer2.trackselection.k_2
import f5.ContentRepository
import navigation.OnboardingFlow
import app.analytics.AnalyticsTracker
import app.onboarding5.OnboardingKScreenData

class OnboardingKFirstViewModel(
    private val analytics: AnalyticsTracker,
    private val screenData: OnboardingKScreenData,
    private val router: ContentRepository,
    private val flow: OnboardingFlow
) : BaseViewModel() {

    /**
     * Fires on every resume, so the event repeats whenever the user returns here.
     */
    override fun onResume(owner: LifecycleOwner) {
        analytics.trackEventWithParams("screen_shorten_onboard_welcome", k_2.g("onboarding", screenData.source))
    }
}
