/*
 * Lets callers submit lessons and read the active lesson's id and position.
 */
package app.adapter

import com.weldalio.android.models.domain.LessonItem

interface LessonListApi {
    fun submitLessons(activeId: Int?, lessons: List<LessonItem>)
    fun getActiveLessonId(): Int?
    fun getActiveItemPosition(): Int
}
