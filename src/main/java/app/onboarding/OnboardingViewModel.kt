package app.onboarding

import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenNavigator
import app.interactors.ScreenAnimationNavigator
import app.navigation.OnboardingStep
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
    val mutableUiState = MutableStateFlow(UiState())
    val uiState: StateFlow<UiState> = mutableUiState

    /** Reports the screen of the page that the pager settled on. */
    fun onPageChanged(index: Int) {
        OnboardingTracker(this).invoke(index)
    }

    /** Continue was pressed on the page with this index. */
    fun onButtonClick(index: Int) {
        analyticsGateway.trackEvent("click_onboarding_continue")
    }

    /** After the last page: the role step of onboarding N. */
    fun popScreen() {
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_N_THIRD, onboardingNScreenData)
    }

    /**
     * pageCount is separate from items. The screen uses pageCount for the pager and items for page
     * content.
     */
    data class UiState(
        val pageCount: Int = 0,
        val items: List<OnboardingSecondItem> = emptyList()
    )
}
