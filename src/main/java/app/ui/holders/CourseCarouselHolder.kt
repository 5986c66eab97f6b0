/*
 * Holds a horizontal course carousel row with its lesson and whole-course callbacks, the
 * scroll-state store and the course currently bound. The holder also acts as the key provider for
 * that store, so scroll positions are kept per course title.
 */
package app.ui.holders

import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import app.binding.HorizontalItemBinding
import app.ui.StartSnapHelper
import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.LessonItem

class CourseCarouselHolder(
    val onLessonClick: (LessonItem) -> Unit,
    val onAllClick: (CourseDataContainer) -> Unit,
    val scrollStateHolder: ScrollStateRestorer,
    val binding: HorizontalItemBinding,
    val hasHeader: Boolean,
    val isCompact: Boolean
) : RecyclerView.ViewHolder(binding.rootView), ScrollStateRestorer.ScrollKeyProvider {

    init {
        // Compact rows snap items to the start edge, while other rows use LinearSnapHelper, which
        // snaps to the center.
        val pagerSnapHelper = if (isCompact) StartSnapHelper() else LinearSnapHelper()
        pagerSnapHelper.attachToRecyclerView(binding.listView)
    }

    var course: CourseDataContainer? = null

    /**
     * Returns null until a course is set, so no key exists before binding.
     */
    override fun getKey(): String? {
        return course?.courseDataContainerTitle
    }

}
