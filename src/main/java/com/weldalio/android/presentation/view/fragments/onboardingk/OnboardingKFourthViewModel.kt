/*
 * Logs the 15-minute step of the shortened K onboarding on each resume, tagging the event with the
 * onboarding type. The navigators are public so the fragment can call them, while the preferences
 * and resources stay private.
 */
package com.weldalio.android.presentation.view.fragments.onboardingk

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.analytics.AnalyticsTracker
import app.onboarding5.OnboardingKScreenData
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
class OnboardingKFourthViewModel(
    private val analytics: AnalyticsTracker,
    private val screenData: OnboardingKScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    private val settings: UserPreferences,
    private val appConfig: ResourceProvider
) : BaseViewModel() {

    override fun onResume(owner: LifecycleOwner) {
        // The map has one entry, "onboarding" to screenData.onboardingType. This is the same key
        // that the sibling steps use.
        analytics.trackEventWithParams("screen_shorten_onboard_15min", mapOf("onboarding" to screenData.onboardingType))

    }


}
