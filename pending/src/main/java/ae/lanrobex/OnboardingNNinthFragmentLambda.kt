/*
 * Supplies the ninth onboarding screen's Compose content, drawing OnboardingNNinthScreen from the
 * fragment's view model.
 */
package ae.lanrobex

import androidx.compose.runtime.Composer
import com.weldalio.android.presentation.view.fragments.onboardingn.ninth.OnboardingNNinthFragment

/** Compose content of the ninth onboarding screen. */
class OnboardingNNinthFragmentLambda(val fragment: OnboardingNNinthFragment) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The body is skipped only when changed reports no change and the composer allows
        // skipping.
        if (composer.shouldExecute((changed and 3) != 2, changed and 1)) {
            OnboardingNNinthScreen(fragment.viewModel, composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
