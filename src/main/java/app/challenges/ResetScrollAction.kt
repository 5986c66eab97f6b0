/*
 * Saves the description fragment's list scroll state into the fragment, then pops the screen
 * through its view model's navigator; with no layout manager, null is stored.
 */
package app.challenges

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

class ResetScrollAction(
    val fragment: PaidChallengesDescriptionFragment,
    val recyclerView: RecyclerView
) : () -> Unit {

    override fun invoke() {
        fragment.savedRecyclerState = recyclerView.layoutManager?.onSaveInstanceState()
        fragment.viewModel.popScreenInteractor.popScreen()
    }
}
