/*
 * Compares old and new content item lists for DiffUtil. Rows are matched by id and type together,
 * and a matched row is unchanged when the two items are equal.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.weldalio.android.models.domain.ContentItem

class ContentDiffCallback(private val oldItems: ArrayList<ContentItem>, private val newItems: List<ContentItem>) : DiffUtil.Callback(){
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * Equal ids with different types count as different rows.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].id == newItems[newItemPosition].id && oldItems[oldItemPosition].type == newItems[newItemPosition].type
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
