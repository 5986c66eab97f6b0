/*
 * Compares old and new course item lists for DiffUtil, matching rows by course id.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.weldalio.android.models.domain.CourseItem

class CourseItemDiffCallback(private val oldItems: List<CourseItem>, private val newItems: List<CourseItem>):
    DiffUtil.Callback() {
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].courseId == newItems[newItemPosition].courseId
    }

    /**
     * Only the lesson status is compared, so any other change to a matched course leaves its row
     * as it was drawn.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].courseLessonStatus == newItems[newItemPosition].courseLessonStatus
    }
}
