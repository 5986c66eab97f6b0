/*
 * Holder for a horizontal course carousel whose items snap into place. It supplies the
 * scroll-state restorer with a key taken from its current section.
 */
package app.ui.holders

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.CourseItem
import app.binding.HorizontalItemBinding

class CourseViewHolder3(
    val binding: HorizontalItemBinding,
    val showHeader: Boolean,
    val scrollStateHolder: ScrollStateRestorer,
    val onCourseClickListener: (CourseItem) -> Unit,
    val onAllClickListener: (CourseDataContainer) -> Unit,
    val isCompact: Boolean,
) : RecyclerView.ViewHolder(binding.rootView), ScrollStateRestorer.ScrollKeyProvider {
    /**
     * While this is null, getKey also returns null.
     */
    var courseDataContainer: CourseDataContainer? = null

    init {
        // Snap the horizontal course list to its items
        LinearSnapHelper().attachToRecyclerView(binding.listView)
    }

    /**
     * The key is the section title, so two sections with the same title return the same key.
     */
    override fun getKey(): String? {
        return courseDataContainer?.courseDataContainerTitle
    }
}
