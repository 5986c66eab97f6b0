package app.onboarding7

import androidx.lifecycle.LifecycleOwner
import app.analytics.AnalyticsTracker
import app.analytics.UserPreferences
import app.base.BaseViewModel
import app.interactors.ScreenAnimationNavigator
import app.interactors.ScreenNavigator
import app.onboarding6.OnboardingPaywallData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import app.navigation.OnboardingStep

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

    /** Back: the previous screen. */
    fun onBack() {
        popScreenInteractor.openScreen()
    }

    /** Continue with a typed age: six months or more counts as an adult dog. */
    fun onContinue(years: Int, months: Int) {
        if (years * 12 + months >= 6) onOlder() else onUnder()
    }

    /** "I don't know": the sheet that asks whether the dog is older than six months. */
    fun onIdk() {
        mutableUiState.update { it.copy(estimateAgeAlertShowed = true) }
    }

    fun onHide() {
        mutableUiState.update { it.copy(estimateAgeAlertShowed = false) }
    }

    /** Older than six months: age type 1, an adult dog's parent. */
    fun onOlder() = saveAge(1, "adult", "more6mo")

    /** Younger than six months: age type 2, a puppy's parent. */
    fun onUnder() = saveAge(2, "puppy", "less6mo")

    private fun saveAge(ageType: Int, parentType: String, parameter: String) {
        mutableUiState.update { it.copy(estimateAgeAlertShowed = false) }
        preferenceManager.setMaxItems(ageType)
        preferenceManager.setDogParentType(parentType)
        analyticsGateway.trackEvent("click_onboarding_continue", mapOf("source" to "age", "parameters" to parameter))
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_N_SIXTH, onboardingNScreenData)
    }

    override fun onResume(owner: LifecycleOwner) {
        // Logged on every call of l, so repeated calls log repeated events.
        analyticsGateway.trackAction("screen_onboarding_old")
    }
}
