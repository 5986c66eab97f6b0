/*
 * Starts the loading view model's data load by running LoadDataLambda inside its doWork.
 */
package ae.lanrobex

import androidx.core.util.Consumer

class OnboardingNNinthViewModelAcceptor : Consumer<OnboardingLoadingViewModel> {

    override fun accept(viewModel: OnboardingLoadingViewModel) {
        viewModel.doWork { LoadDataLambda(viewModel)() }
    }
}
