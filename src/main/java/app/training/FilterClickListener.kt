/*
 * Handles a tap on an age filter chip. A tap on the active filter returns at once. Otherwise it
 * deselects every chip in filterViews, selects the tapped one, and stores and applies the filter
 * on the view model. It then scrolls the list back to its first item.
 */
package app.training

import android.view.View
import android.widget.TextView
import com.weldalio.android.presentation.view.fragments.trainingcourse.TrainingCourseFragment

/** Selects a course filter chip and applies its filter to the course list. */
class FilterClickListener(private val filter: AgeFilter, private val fragment: TrainingCourseFragment, private val filterViews: MutableMap<TextView, AgeFilter>, private val chip: TextView) : View.OnClickListener {
    override fun onClick(v: View) {
        if (filter == fragment.viewModel.filter) return
        filterViews.keys.forEach { it.isSelected = false }
        chip.isSelected = true
        val viewModel = fragment.viewModel
        if (filter != viewModel.filter) {
            viewModel.filter = filter
            viewModel.applyFilter()
        }
        fragment.viewBinding.trainings.scrollToPosition(0)
    }
}
