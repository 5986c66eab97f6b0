/*
 * Handles a tap on a course section's "all" control by saving the horizontal list's scroll
 * position and then passing the section data to the holder's callback.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.CourseDataContainer

class CourseAllClickListener(val holder: CourseViewHolder3, val courseData: CourseDataContainer) : View.OnClickListener {
    override fun onClick(v: View) {
        holder.scrollStateHolder.saveScrollState(holder.binding.listView, holder)
        holder.onAllClickListener(courseData)
    }
}
