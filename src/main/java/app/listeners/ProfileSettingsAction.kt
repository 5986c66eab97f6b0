/*
 * Stores the recycler's layout state in the view model, then posts null to retryEvent. The order
 * is the same as in the dismiss action.
 */
package app.listeners

import app.referral.InsetsPaddingListener.saveLayoutState

class ProfileSettingsAction(private val owner: MyCoursesFragment2) : () -> Unit {
    override fun invoke() {
        val fragment = owner
        val viewModel = fragment.viewModel
        viewModel.savedState = fragment.binding.recycler.saveLayoutState("newState")
        viewModel.retryEvent.postValue(null)
    }
}
