/*
 * Takes a composer and a changed mask, and either calls N on the composer or renders
 * OnboardingScreen with the fragment's view model.
 */
package app.onboarding2

import com.weldalio.android.presentation.view.fragments.onboardingn.third.OnboardingNThirdFragment
import e1.o_2
import kotlin.jvm.functions.Function2

class OnboardingNContent(val fragment: OnboardingNThirdFragment) : Function2<o_2, Int, Unit> {
    override fun invoke(composer: o_2, changed: Int) {
        // The second argument is false only when the low two bits equal 2. For example, changed =
        // 2 gives false, while changed = 3 gives true.
        if (!composer.t(changed and 1, changed and 3 != 2)) {
            composer.N()
        } else {
            val viewModel = fragment.viewModel
            OnboardingScreen(viewModel, composer, 0)
        }
    }
}
