/*
 * Renders the breed screen by passing the fragment's view model to OnboardingSeventhScreen
 * whenever it is invoked as a composable.
 */
package app.onboarding.breed

import androidx.compose.runtime.Composable
import com.weldalio.android.presentation.view.fragments.onboardingn.seventh.OnboardingNSeventhFragment

class SeventhScreenContent(private val fragment: OnboardingNSeventhFragment) {
    @Composable
    operator fun invoke() {
        val viewModel = fragment.viewModel
        OnboardingSeventhScreen(
            viewModel = viewModel
        )
    }
}
