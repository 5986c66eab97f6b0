/*
 * Casts each accepted object to the onboarding loading view model, which is imported here under
 * another name, and calls its loadData.
 */
package app.onboarding3

import ae.lanrobex.OnboardingLoadingViewModel as FinalOnboardingViewModel
import androidx.core.util.Consumer

class FinalOnBoardingConsumer : Consumer<Any> {
    override fun accept(viewModel: Any) {
        val finalOnboardingViewModel = (viewModel as FinalOnboardingViewModel)
        finalOnboardingViewModel.loadData()
    }
}
