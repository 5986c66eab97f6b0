/*
 * Saves the recycler's layout state under "newState" in the view model, then posts null to
 * dismissEvent.
 */
package app.listeners

import app.referral.InsetsPaddingListener.saveLayoutState

class ProfileDismissAction(private val owner: MyCoursesFragment2) : () -> Unit {
    override fun invoke() {
        val fragment = owner
        val viewModel = fragment.viewModel
        viewModel.savedState = fragment.binding.recycler.saveLayoutState("newState")
        viewModel.dismissEvent.postValue(null)
    }
}
