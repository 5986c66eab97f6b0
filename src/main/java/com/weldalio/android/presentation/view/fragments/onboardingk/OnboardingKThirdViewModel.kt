package com.weldalio.android.presentation.view.fragments.onboardingk

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import app.onboarding5.OnboardingKScreenData

/**
 * Onboarding K step that only logs its view. The event is tagged with the onboarding source from
 * the screen data.
 */
class OnboardingKThirdViewModel(
    private val analytics: AnalyticsTracker,
    val screenData: OnboardingKScreenData,
    private val router: ContentRepository,
    private val navigator: Router
) : BaseViewModel() {

    /**
     * Logged on every resume, not once per creation.
     */
    override fun onResume(owner: LifecycleOwner) {
        analytics.trackEventWithParams("screen_shorten_onboard_else", mapOf("onboarding" to screenData.onboardingType))
    }


}
