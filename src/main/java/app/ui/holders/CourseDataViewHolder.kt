/*
 * Holder for a course section with a horizontal lesson list. It snaps that list to single items
 * and gives ScrollStateRestorer a per-section key from the bound container's title.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper
import app.binding.ItemListHeaderBinding
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.LessonItem

class CourseDataViewHolder(
        val binding: ItemListHeaderBinding,
        val scrollStateHolder: ScrollStateRestorer,
        val onLessonClick: (LessonItem) -> Unit,
        val onAllClick: (CourseDataContainer) -> Unit,
        val isExpanded: Boolean
) : RecyclerView.ViewHolder(binding.rootView), ScrollStateRestorer.ScrollKeyProvider {

    init {
        LinearSnapHelper().attachToRecyclerView(binding.list)
    }

    var currentContainer: CourseDataContainer? = null

    /**
     * The key is null until currentContainer has been assigned.
     */
    override fun getKey(): String? {
        return currentContainer?.courseDataContainerTitle
    }

}
