/*
 * Tells DiffUtil how two snapshots of challenge containers differ. Rows count as the same item
 * when their itemType matches, and as unchanged when their levels compare equal.
 */
package app.challenges

import androidx.recyclerview.widget.DiffUtil
import com.weldalio.android.models.domain.ChallengeDataContainer

class ChallengeDiffCallback(
    old: ArrayList<ChallengeDataContainer>,
    aNew: List<ChallengeDataContainer>
) : DiffUtil.Callback() {

    /**
     * Keeps the caller's list reference, not a copy, so the caller must not change that list until
     * the diff is computed.
     */
    val oldList: List<ChallengeDataContainer> = old

    val newList: List<ChallengeDataContainer> = aNew

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].itemType == newList[newItemPosition].itemType
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldList[oldItemPosition].levels == newList[newItemPosition].levels
    }

    override fun getOldListSize(): Int {
        return oldList.size
    }

    override fun getNewListSize(): Int {
        return newList.size
    }
}
