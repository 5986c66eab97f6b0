/*
 * Backs the shortened welcome screen: it reports the screen when the lifecycle starts, keeps a
 * loginRequested flag that starts false, and exposes its analytics, navigator and screen data
 * under second, shorter names.
 */
package app.onboarding5

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.NavigatorCloser
import app.interactors.ScreenAnimationNavigator
import com.google.android.exoplayer2.source.ads.a_2

class ShortenWelcomeViewModel(
    val prefs: UserPreferences,
    val analyticsGateway: AnalyticsTracker,
    val onboardingKScreenData: OnboardingKScreenData,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val closeAppInteractor: NavigatorCloser
) : BaseViewModel() {
    var loginRequested = false

    override fun onStart(owner: LifecycleOwner) {
        a_2.a("onboarding", onboardingKScreenData.onboardingType, analyticsGateway, "screen_shorten_onboard_welcome")
    }

    // The names that the welcome screen's start listener (FirstSessionClickListener) uses
    val analytics get() = analyticsGateway
    /**
     * Returns the same object as pushScreenInteractor on each access, not a copy.
     */
    val pushInteractor get() = pushScreenInteractor
    val onboardingData get() = onboardingKScreenData
}
