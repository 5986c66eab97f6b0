/*
 * Records the age step of the fitness onboarding in analytics whenever the screen resumes. The
 * event is a bare name with no parameters; the other dependencies are kept as private fields.
 */
package com.weldalio.android.presentation.view.fragments.lorlaren

import androidx.lifecycle.LifecycleOwner
import com.weldalio.android.core.mvvm.BaseViewModel
import f5.ContentRepository
import f5.Router
import app.analytics.AnalyticsTracker
import lorlaren.LorlaRenScreenData
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
class LorlaRenFifthViewModel(
    private val screenData: LorlaRenScreenData,
    private val settings: UserPreferences,
    private val router: ContentRepository,
    private val navigator: Router,
    private val analytics : AnalyticsTracker,
    private val appConfig: ResourceProvider

) : BaseViewModel() {

    /**
     * Called again on each return to the screen, so the event can be logged more than once.
     */
    override fun onResume(owner: LifecycleOwner) {
        analytics.trackEvent("screen_fitness_onboard_age")
    }

}
