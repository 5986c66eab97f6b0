/*
 * Compares old and new lesson item lists for DiffUtil. A row is identified by the pair of course
 * id and lesson id, and a matched row is rebound when the two items are unequal.
 */
package app.diff

import androidx.recyclerview.widget.DiffUtil
import com.weldalio.android.models.domain.LessonItem

class LessonItemDiffCallback(private val oldItems: ArrayList<LessonItem>, private val newItems: List<LessonItem>) : DiffUtil.Callback(){
    override fun getOldListSize(): Int {
        return oldItems.size
    }

    override fun getNewListSize(): Int {
        return newItems.size
    }

    /**
     * The same lesson id under another course is a different row.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition].courseId == newItems[newItemPosition].courseId
                && oldItems[oldItemPosition].lessonId == newItems[newItemPosition].lessonId
    }

    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
        return oldItems[oldItemPosition] == newItems[newItemPosition]
    }
}
