package app.onboarding3

import app.viewmodel.FinalOnboardingViewModel
import r4.a_2

class FinalOnBoardingConsumer : a_2<Any> {
    /**
     * Throws ClassCastException for anything but a FinalOnboardingViewModel, then loads its data.
     */
    override fun accept(viewModel: Any) {
        val finalOnboardingViewModel = (viewModel as FinalOnboardingViewModel)
        finalOnboardingViewModel.loadData()
    }
}
