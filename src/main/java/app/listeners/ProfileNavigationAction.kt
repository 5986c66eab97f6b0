/*
 * Saves binding.recyclerView's layout state under "newState" into the view model, then pushes the
 * PROFILE step with animation through the view model's pushScreenInteractor.
 */
package app.listeners

import app.navigation.OnboardingStep
import app.referral.InsetsPaddingListener.saveLayoutState

class ProfileNavigationAction(private val owner: MyCoursesFragment2) : () -> Unit {
    override fun invoke() {
        val fragment = owner
        val viewModel = fragment.viewModel
        viewModel.savedState = fragment.binding.recyclerView.saveLayoutState("newState")
        viewModel.pushScreenInteractor.openScreenWithAnimation(OnboardingStep.PROFILE)
    }
}
