/*
 * Logs the level step of the fitness onboarding on each resume. Its collaborators are public vals,
 * so the fragment can reach the push and pop navigators and the screen data directly.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.analytics.AnalyticsTracker
import lorlaren.LorlaRenScreenData

class LorlaRenSixViewModel(
    val analytics: AnalyticsTracker,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val screenData: LorlaRenScreenData
) : BaseViewModel() {

    /**
     * Runs on every resume, so the event repeats on return.
     */
    override fun onResume(owner: LifecycleOwner) {
        analytics.trackEvent("screen_fitness_onboard_level")

    }


}
