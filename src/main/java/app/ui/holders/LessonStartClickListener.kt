/*
 * On click, marks the lesson as in progress, hides the action button, and notifies the holder's
 * listener through onLessonReset.
 */
package app.ui.holders

import android.view.View
import com.weldalio.android.models.domain.CourseLessonStatus
import com.weldalio.android.models.domain.LessonItem

class LessonStartClickListener(val lessonItem: LessonItem, val holder: ClickableBindingHolder) : View.OnClickListener {
    override fun onClick(v: View?) {
        // This mutates the item itself, so any other holder of the same object sees IN_PROGRESS.
        lessonItem.courseLessonStatus = CourseLessonStatus.IN_PROGRESS
        holder.binding.actionButton.visibility = View.GONE
        holder.clickListener.onLessonReset()
    }
}
