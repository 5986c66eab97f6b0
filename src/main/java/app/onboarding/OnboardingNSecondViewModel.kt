package app.onboarding

import app.base.BaseViewModel
import app.onboarding6.OnboardingThirdItem
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The eighth onboarding-N question: a single-choice list. The screen fills the items, and a tap
 * moves the one checked item (ListCallback); the choice is valid once an index is selected.
 */
class OnboardingNSecondViewModel : BaseViewModel() {

    data class State(
        val selectedIndex: Int = -1,
        val isValid: Boolean = false,
        val items: MutableList<OnboardingThirdItem> = mutableListOf(),
    )

    val mutableUiState = MutableStateFlow(State())
}
