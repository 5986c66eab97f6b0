package screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.res.stringResource
import app.firstsession.ListCallback
import app.navigation.OnboardingStep
import app.onboarding2.OnboardingContent
import app.onboarding6.OnboardingPaywallData
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.onboardingn.eighth.OnboardingNEighthFragment

/**
 * The eighth onboarding-N question: its single-choice options (ListCallback moves the check),
 * back to the previous step, and Continue on to the loading step with the same screen data.
 */
@Composable
fun OnboardingNEighthContent(fragment: OnboardingNEighthFragment) {
    val viewModel = fragment.viewModel
    val uiState by viewModel.mutableUiState.collectAsState()

    OnboardingContent(
        title = stringResource(R.string.onboarding_eighth_n_title),
        progress = 100,
        canContinue = uiState.isValid,
        list = uiState.items,
        onBackAction = { fragment.popScreenInteractor.openScreen() },
        onContinueAction = {
            fragment.pushScreenInteractor.openScreenWithAnimation(
                OnboardingStep.ONBOARDING_N_NINTH,
                fragment.viewModelLazy.value as OnboardingPaywallData
            )
        },
        onItemPressed = { index -> ListCallback(1, viewModel)(index) },
    )
}
