/*
 * On click, saves the scroll state of the holder's listView keyed by the holder, then passes the
 * container to onAllClickListener.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.CourseDataContainer

class HorizontalCourseClickListener(
        val holder: LessonListViewHolder,
        val container: CourseDataContainer
) : View.OnClickListener {
    override fun onClick(view: View?) {
        holder.scrollStateHolder.saveScrollState(holder.binding.listView, holder)
        holder.onAllClickListener.invoke(container)

    }
}
