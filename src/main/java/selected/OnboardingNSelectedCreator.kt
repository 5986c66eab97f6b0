package selected

import app.onboarding.OnboardingNSecondViewModel
import app.provider.ObjectProvider
import com.weldalio.android.presentation.view.fragments.onboardingn.eighth.OnboardingNEighthFragment

/**
 * Builds the eighth onboarding-N question's view model. It starts empty: the fragment fills the
 * options after creating it, and the screen reads the fragment's navigators and screen data.
 */
class OnboardingNSelectedCreator(val fragment: OnboardingNEighthFragment) : ObjectProvider<OnboardingNSecondViewModel> {
    override fun get(): OnboardingNSecondViewModel = OnboardingNSecondViewModel()
}
