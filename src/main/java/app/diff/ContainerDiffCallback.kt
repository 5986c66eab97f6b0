/*
 * Compares old and new course data containers for DiffUtil. A row is identified by its container
 * title, and its contents count as unchanged only when its course data list and its course element
 * are both equal.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.weldalio.android.models.domain.CourseDataContainer

class ContainerDiffCallback(
    private val oldItems: ArrayList<CourseDataContainer>,
    private val newItems: List<CourseDataContainer>
) : DiffUtil.Callback() {

    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].courseDataContainerTitle == newItems[newItemPosition].courseDataContainerTitle
    }

    /**
     * No other fields are compared, so a change limited to them does not cause a rebind.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return (oldItems[oldItemPosition].courseDataList
                == newItems[newItemPosition].courseDataList)
                && (oldItems[oldItemPosition].courseElement
                == newItems[newItemPosition].courseElement)
    }
}
