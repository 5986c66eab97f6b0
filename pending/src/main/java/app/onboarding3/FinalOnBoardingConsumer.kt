package app.onboarding3

import app.viewmodel.FinalOnboardingViewModel
import androidx.core.util.Consumer

class FinalOnBoardingConsumer : Consumer<Any> {
    /**
     * Throws ClassCastException for anything but a FinalOnboardingViewModel, then loads its data.
     */
    override fun accept(viewModel: Any) {
        val finalOnboardingViewModel = (viewModel as FinalOnboardingViewModel)
        finalOnboardingViewModel.loadData()
    }
}
