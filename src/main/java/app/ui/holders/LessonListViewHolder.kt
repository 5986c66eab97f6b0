/*
 * Row holding a list of lessons, the lesson and course click callbacks and a ScrollStateRestorer.
 * It attaches a snap helper when asked, and it supplies the current course title as the key under
 * which that list's scroll position is saved.
 */
package app.ui.holders

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.LinearSnapHelper

import app.binding.HorizontalItemBinding

import com.weldalio.android.models.domain.CourseDataContainer
import com.weldalio.android.models.domain.LessonItem

class LessonListViewHolder(
    val onLessonClickListener: (LessonItem) -> Unit,
    val onAllClickListener: (CourseDataContainer) -> Unit,
    val scrollStateHolder: ScrollStateRestorer,
    val binding: HorizontalItemBinding,
    val isWithBorder: Boolean,
    val isWithSnapHelper: Boolean
) : RecyclerView.ViewHolder(binding.rootView), ScrollStateRestorer.ScrollKeyProvider {

    init {
        // Attach the snap helper to the horizontal list
        if (isWithSnapHelper) LinearSnapHelper().attachToRecyclerView(binding.listView)
    }

    var courseData: CourseDataContainer? = null

    /**
     * While courseData is null the key is null. Two courses with the same title share one saved
     * position.
     */
    override fun getKey() = courseData?.courseDataContainerTitle
}
