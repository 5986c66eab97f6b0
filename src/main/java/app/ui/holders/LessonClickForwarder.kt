/*
 * A function object that passes each lesson it receives to the owning carousel's onLessonClick.
 */
package app.ui.holders

import com.weldalio.android.models.domain.LessonItem

class LessonClickForwarder(private val owner: CourseCarouselHolder) : (LessonItem) -> Unit {
    override fun invoke(lessonItem: LessonItem) {
        owner.onLessonClick(lessonItem)
    }
}
