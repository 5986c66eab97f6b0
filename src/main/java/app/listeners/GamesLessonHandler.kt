/*
 * Lets a lesson callback report to GamesFragment, always passing the lesson with the fixed values
 * 0, -1 and 0.
 */
package app.listeners

import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.GamesFragment

class GamesLessonHandler(val fragment: GamesFragment) : (LessonItem) -> Unit {
    override fun invoke(p1: LessonItem) {
        fragment.onLessonProgressSaved(p1, 0, -1, 0)
    }
}
