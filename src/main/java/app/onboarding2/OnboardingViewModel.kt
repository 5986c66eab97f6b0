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
import kotlinx.coroutines.flow.update
import app.navigation.OnboardingStep
import app.helpers.baseLessonId
import app.helpers.tertiaryLessonId
import com.weldalio.android.R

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

    /** Read under both names by the screens. */
    val mutableUiState get() = _uiState

    /** Back: the previous screen. */
    fun back() {
        popScreenInteractor.openScreen()
    }

    /** Moves the single selection to [index] and enables Continue. */
    fun onItemPressed(index: Int) {
        _uiState.update { state ->
            val items = state.items
            val oldIndex = state.selectedPosition
            if (oldIndex != index) {
                items[oldIndex] = items[oldIndex].copy(isSelected = false)
                items[index] = items[index].copy(isSelected = true)
            }
            state.copy(selectedPosition = index, canContinue = true, items = items)
        }
    }

    /**
     * Continue: the role chooses the course, as the other variants' role steps do (a dog's parent,
     * the second role, the adult course; the others the base course of the app's language), then
     * the dog's name, the next step of onboarding N.
     */
    fun next() {
        val language = resourceManager.getString(R.string.language)
        preferenceManager.setPhase(if (_uiState.value.selectedPosition == 1) tertiaryLessonId(language) else baseLessonId(language))
        analyticsGateway.trackEvent(
            "click_onboarding_continue",
            mapOf("source" to "role", "parameters" to (_uiState.value.selectedPosition + 1).toString())
        )
        pushScreenInteractor.openScreenWithAnimation(OnboardingStep.ONBOARDING_N_FOURTH, onboardingNScreenData)
    }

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
