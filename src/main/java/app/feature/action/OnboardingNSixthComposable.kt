package app.feature.action

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.referral.PhotoPickerSheet
import com.weldalio.android.presentation.view.fragments.onboardingn.sixth.OnboardingNSixthFragment

class OnboardingNSixthComposable(val fragment: OnboardingNSixthFragment) {

    @Composable
    operator fun invoke() {
        val viewModel: OnboardingNSixthViewModel = fragment.viewModel
        // Remembered per fragment so recomposition reuses one edit-avatar action; each tap opens a
        // new photo picker sheet.
        val imageCaptureFragment = remember(fragment) {
            { PhotoPickerSheet().let { it.show(fragment.childFragmentManager, it.tag) } }
        }

        BindViewModel(viewModel, imageCaptureFragment)
    }

}
