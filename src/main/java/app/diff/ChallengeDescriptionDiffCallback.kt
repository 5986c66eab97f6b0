/*
 * Compares old and new challenge description lists for DiffUtil, which calls these methods with
 * indices into the two lists and asks about contents only for pairs it has already matched.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.weldalio.android.models.domain.ChallengeDescriptionItem
import java.util.Objects

class ChallengeDescriptionDiffCallback(
    private val oldItems: ArrayList<ChallengeDescriptionItem>,
    private val newItems: List<ChallengeDescriptionItem>
): DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Matching is by description type alone, so two items of the same type look like the same row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].descriptionType == newItems[newItemPosition].descriptionType
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        Objects.hash(oldItems[oldItemPosition], newItems[newItemPosition])
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
