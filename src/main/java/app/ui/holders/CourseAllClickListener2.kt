/*
 * On click, saves the carousel list's scroll state under the holder's key and then passes the
 * course to the holder's onAllClick callback.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.CourseDataContainer

class CourseAllClickListener2(
    private val holder: CourseCarouselHolder,
    private val course: CourseDataContainer,
) : View.OnClickListener {

    override fun onClick(p0: View?) {
        holder.scrollStateHolder.saveScrollState(holder.binding.listView, holder)
        holder.onAllClick(course)
    }
}
