/*
 * Shows a lesson's progress as text with a down arrow on the trailing side. It stores a lesson
 * content listener and an enabled flag that bindStatus does not use.
 */
package app.ui.holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.binding.ConstraintTextBinding3
import app.listener.LessonContentListener
import com.weldalio.android.R
import com.weldalio.android.models.domain.CourseLessonStatus

class CourseLessonViewHolder(
    val binding: ConstraintTextBinding3,
    val clickListener: LessonContentListener,
    val isEnabled: Boolean
) : RecyclerView.ViewHolder(binding.root) {

    fun bindStatus(status: CourseLessonStatus) {
        with(binding) {
            // setCompoundDrawablesWithIntrinsicBounds takes fixed left, top, right and bottom
            // slots, so the direction is checked by hand. In RTL the arrow goes in the left slot,
            // otherwise in the right.
            if (root.context.resources.configuration.layoutDirection == View.LAYOUT_DIRECTION_RTL) {
                text.setCompoundDrawablesWithIntrinsicBounds(
                    R.drawable.ic_arrow_bottom,
                    0,
                    0,
                    0
                )
            } else {
                text.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    R.drawable.ic_arrow_bottom,
                    0
                )
            }
            // NOT_STARTED maps to not_in_progress and COMPLETED to mastered, which differs from
            // the completed string that CourseItemViewHolder2 uses.
            text.text = when (status) {
                CourseLessonStatus.NOT_STARTED ->
                    itemView.context.getString(R.string.not_in_progress)
                CourseLessonStatus.IN_PROGRESS ->
                    itemView.context.getString(R.string.in_progress)
                CourseLessonStatus.COMPLETED ->
                    itemView.context.getString(R.string.mastered)
            }
        }
    }
}
