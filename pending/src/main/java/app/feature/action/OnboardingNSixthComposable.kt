package app.feature.action

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.wrappers.SwitchLoader
import com.weldalio.android.presentation.view.fragments.onboardingn.sixth.OnboardingNSixthFragment

class OnboardingNSixthComposable(val fragment: OnboardingNSixthFragment) {

    @Composable
    operator fun invoke() {
        val viewModel: OnboardingNSixthViewModel = fragment.viewModel
        // Remembered per fragment so recomposition reuses one loader as the edit-avatar action
        // instead of building a new one.
        val imageCaptureFragment = remember(fragment) { SwitchLoader(1, fragment) as () -> Unit }

        BindViewModel(viewModel, imageCaptureFragment)
    }

}
