/*
 * Sends the fitness onboarding's "we have" screen event to analytics each time the screen resumes,
 * with no parameters attached.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import lorlaren.LorlaRenScreenData

class LorlaRenSecondViewModel(
    private val analytics: AnalyticsTracker,
    private val navigator: Router,
    private val router: ContentRepository,
    private val screenData: LorlaRenScreenData
) : BaseViewModel() {

    /**
     * Repeats on every resume, not just on first display.
     */
    override fun onResume(owner: LifecycleOwner) {
        analytics.trackEvent("screen_fitness_onboard_we_have")

    }


}
