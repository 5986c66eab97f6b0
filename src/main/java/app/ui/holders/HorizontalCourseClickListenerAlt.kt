/*
 * Performs the same two steps on click: it stores the listView's scroll state under the holder,
 * then invokes onAllClickListener with the container.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.CourseDataContainer

class HorizontalCourseClickListenerAlt(
        val holder: LessonListViewHolder,
        val container: CourseDataContainer
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.scrollStateHolder.saveScrollState(holder.binding.listView, holder)
        holder.onAllClickListener.invoke(container)

    }
}
