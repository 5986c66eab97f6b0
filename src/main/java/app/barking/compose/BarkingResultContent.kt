/*
 * Renders the barking result screen through DogResultComposables.ResultScreen. It wires in the
 * fragment's view model, the profile, back and retry actions, and a background color chosen by
 * whether home redesign v2 is on.
 */
package app.barking.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.navigation.OnboardingStep
import com.weldalio.android.R
import com.weldalio.android.presentation.view.fragments.dogtranslator.barkingresult.BarkingResultFragment

class BarkingResultContent(private val fragment: BarkingResultFragment) {
    @Composable
    operator fun invoke() {
        // Keyed on fragment so the same action objects survive recompositions; the profile action
        // opens the PROFILE step with animation.
        val profile = remember(fragment) { { fragment.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE) } }
        val retry = remember(fragment) { BarkingRestartLambda(0, fragment) }
        val close = remember(fragment) { BarkingResultLambda(0, fragment) }

        val bgColor = if (fragment.isHomeRedesignV2()) {
            R.color.onboarding_bg
        } else {
            R.color.main_background_color
        }

        DogResultComposables.ResultScreen(
            viewModel = fragment.viewModel,
            openProfileAction = profile,
            backAction = { close() },
            tryAgainAction = { retry() },
            backgroundColorRes = bgColor
        )
    }
}
