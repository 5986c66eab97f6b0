/*
 * Header click handler: it saves the carousel list's scroll state under the holder's key, then
 * passes the course to onAllClick. These are the same steps as CourseAllClickListener2.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.CourseDataContainer

class CourseHeaderClickListener(
    private val holder: CourseCarouselHolder,
    private val course: CourseDataContainer,
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        holder.scrollStateHolder.saveScrollState(holder.binding.listView, holder)
        holder.onAllClick(course)
    }
}
