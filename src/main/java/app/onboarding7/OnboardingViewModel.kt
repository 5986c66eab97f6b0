package app.onboarding7

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.onboarding6.OnboardingPaywallData
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Tracks a fixed onboarding screen event and keeps a single alert flag in its UI state.
 */
class OnboardingViewModel(
    private val popScreenInteractor: ScreenNavigator,
    private val pushScreenInteractor: ScreenAnimationNavigator,
    private val analyticsGateway: AnalyticsTracker,
    private val preferenceManager: UserPreferences,
    private val onboardingNScreenData: OnboardingPaywallData
) : BaseViewModel() {

    data class UiState(
        val estimateAgeAlertShowed: Boolean = false
    )

    private val mutableUiState = MutableStateFlow(UiState())
    /**
     * Returns the same object as mutableUiState, not a read-only copy.
     */
    val uiState get() = mutableUiState

    override fun onResume(owner: LifecycleOwner) {
        // Logged on every call of l, so repeated calls log repeated events.
        analyticsGateway.trackAction("screen_onboarding_old")
    }
}
