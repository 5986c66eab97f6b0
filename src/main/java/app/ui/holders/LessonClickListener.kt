/*
 * Click listener that reports the lesson's position and helpCourseId to a
 * LessonCompletionListener.
 */
package app.ui.holders

import android.view.View
import app.listener.LessonCompletionListener
import com.weldalio.android.models.domain.LessonItem

class LessonClickListener(
    val listener: LessonCompletionListener,
    val position: Int,
    val lesson: LessonItem,
) : View.OnClickListener {
    override fun onClick(view: View) {
        // The !! throws a NullPointerException on click when helpCourseId is null, so this
        // listener is only usable for lessons that have one.
        listener.onProgressChanged(position, lesson.helpCourseId!!)
    }
}
