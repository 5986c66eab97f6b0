package app.onboarding2

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.ResourceProvider
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.onboarding6.OnboardingPaywallData
import app.onboarding6.OnboardingThirdItem
import kotlinx.coroutines.flow.MutableStateFlow

class OnboardingViewModel(
    val onboardingNScreenData: OnboardingPaywallData,
    val preferenceManager: UserPreferences,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val popScreenInteractor: ScreenNavigator,
    val analyticsGateway: AnalyticsTracker,
    val resourceManager: ResourceProvider
) : BaseViewModel() {

    val _uiState = MutableStateFlow(UiState())
    val uiState = _uiState

    /**
     * Runs each time the observed lifecycle starts, so returning to the screen logs the event
     * again.
     */
    override fun onStart(owner: LifecycleOwner) {
        analyticsGateway.trackAction("screen_onboarding_role")
    }

    /**
     * Defaults: position 0, Continue disabled, empty list; the screen renders this before the
     * first emission.
     */
    data class UiState(
        val selectedPosition: Int = 0,
        val canContinue: Boolean = false,
        val items: SnapshotStateList<OnboardingThirdItem> = SnapshotStateList()
    )
}
