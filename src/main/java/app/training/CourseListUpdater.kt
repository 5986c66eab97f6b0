/*
 * Applies a new course list to the course adapter. It computes a DiffUtil diff against the
 * adapter's current courses list, replaces that list's contents in place, and then dispatches the
 * diff so the adapter's notifications match its data.
 */
package app.training

import app.adapter.CourseListAdapter2
import androidx.recyclerview.widget.DiffUtil
import com.weldalio.android.models.domain.CourseItem
import com.weldalio.android.presentation.view.fragments.trainingcourse.TrainingCourseFragment
import app.diff.CourseItemDiffCallback

/** Replaces the items of the course adapter and dispatches the computed diff. */
class CourseListUpdater(private val fragment: TrainingCourseFragment) : (List<CourseItem>) -> Unit {
    override fun invoke(newList: List<CourseItem>) {
        val adapter: CourseListAdapter2 = fragment.courseAdapter
        val oldList = adapter.courses
        val diffResult = DiffUtil
            .calculateDiff(CourseItemDiffCallback(oldList, newList))
        // The list is changed only after calculateDiff, because the callback reads oldList.
        // Clearing it first would diff against an empty list.
        oldList.clear()
        oldList.addAll(newList)
        diffResult.dispatchUpdatesTo(adapter)
    }
}
