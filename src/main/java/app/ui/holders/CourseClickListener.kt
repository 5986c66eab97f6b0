/*
 * On click, saves the holder's list scroll state, then hands the course to the holder's
 * onAllClickListener.
 */
package app.ui.holders

import android.view.View

import com.weldalio.android.models.domain.CourseDataContainer

class CourseClickListener(
    val holder: CourseViewHolder3,
    val course: CourseDataContainer
) : View.OnClickListener {
    override fun onClick(view: View) {
        holder.scrollStateHolder.saveScrollState(holder.binding.listView, holder)
        holder.onAllClickListener(course)
    }
}
