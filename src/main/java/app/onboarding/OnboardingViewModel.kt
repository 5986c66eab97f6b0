package app.onboarding

import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenNavigator
import app.interactors.ScreenAnimationNavigator
import app.onboarding6.OnboardingPaywallData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class OnboardingViewModel(
    val popScreenInteractor: ScreenNavigator,
    val pushScreenInteractor: ScreenAnimationNavigator,
    val analyticsGateway: AnalyticsTracker,
    val prefs: UserPreferences,
    val onboardingNScreenData: OnboardingPaywallData
) : BaseViewModel() {

    /**
     * State is kept privately mutable and exposed read-only. It starts with zero pages and no
     * items until it is replaced.
     */
    private val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    /**
     * pageCount is separate from items. The screen uses pageCount for the pager and items for page
     * content.
     */
    data class UiState(
        val pageCount: Int = 0,
        val items: List<OnboardingSecondItem> = emptyList()
    )
}
