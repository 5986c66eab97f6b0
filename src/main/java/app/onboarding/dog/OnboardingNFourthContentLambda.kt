/*
 * Wraps the fourth onboarding fragment's view model in a callable composable that draws the
 * dog-name screen from it.
 */
package app.onboarding.dog

import androidx.compose.runtime.Composable
import com.weldalio.android.presentation.view.fragments.onboardingn.fourth.OnboardingNFourthFragment

class OnboardingNFourthContentLambda(
    val fragment: OnboardingNFourthFragment
) {
    @Composable
    operator fun invoke() {
        OnboardingNScreens.OnboardingNScreen(fragment.viewModel)
    }
}
