/*
 * Applies a new challenge list to the fragment's adapter by diffing it against the current items,
 * then swapping the contents and dispatching the per-row updates.
 */
package app.challenges

import androidx.recyclerview.widget.DiffUtil
import com.weldalio.android.models.domain.ChallengeDataContainer
import com.weldalio.android.presentation.view.fragments.paidChallenges.PaidChallengesContainerFragment

class ChallengeListChangeHandler(val fragment: PaidChallengesContainerFragment) : (List<ChallengeDataContainer>?) -> Unit {

    override fun invoke(newItems: List<ChallengeDataContainer>?) {
        val adapter = fragment.adapter

        // With no adapter yet, the update is dropped; with an adapter, a null list fails at
        // newItems!!.
        if (adapter != null) {
            val diffCallback = ChallengeDiffCallback(adapter.items, newItems!!)
            // Must run before clear, because the callback holds adapter.items itself; clearing
            // first would diff against an empty list.
            val diffResult = DiffUtil.calculateDiff(diffCallback)
            adapter.items.clear()
            adapter.items.addAll(newItems)
            diffResult.dispatchUpdatesTo(adapter)
        }
    }
}
