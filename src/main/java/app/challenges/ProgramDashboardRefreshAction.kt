/*
 * Saves the description list's scroll state, then hands the program click to the view model
 * through doWork, so the saved state is in place before the view model acts.
 */
package app.challenges

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

class ProgramDashboardRefreshAction(
    val fragment: PaidChallengesDescriptionFragment,
    val recyclerView: RecyclerView
) : () -> Unit {
    override fun invoke() {
        // Save the list's scroll state.
        fragment.savedRecyclerState = recyclerView.layoutManager?.onSaveInstanceState()

        val viewModel = fragment.viewModel
        viewModel.doWork { viewModel.onDidProgramClicked() }
    }
}
