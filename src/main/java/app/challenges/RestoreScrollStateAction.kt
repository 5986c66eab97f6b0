/*
 * Saves the description fragment's list scroll state into the fragment. Then, only when the view
 * model has a challenge level, it runs the sticky button click coroutine for that level inside
 * doWork. With no level, nothing more happens.
 */
package app.challenges

import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesDescriptionFragment

class RestoreScrollStateAction(
    val fragment: PaidChallengesDescriptionFragment,
    val recyclerView: RecyclerView
) : () -> Unit {

    override fun invoke() {
        fragment.savedRecyclerState = recyclerView.layoutManager?.onSaveInstanceState()
        val viewModel = fragment.viewModel
        val challengeLevel = viewModel.challengeLevel
        if (challengeLevel != null) {
            viewModel.doWork {
                StickyButtonClickCoroutine(viewModel, challengeLevel)()
            }
        }
    }
}
