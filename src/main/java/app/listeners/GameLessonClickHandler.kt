/*
 * Casts the clicked lesson and its category and forwards them to the fragment with the fixed
 * values 0 and -1. A null or wrongly typed argument makes a cast throw.
 */
package app.listeners

import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.GamesFragment

class GameLessonClickHandler(private val fragment: GamesFragment) : (Any?, Any?) -> Unit {
    override fun invoke(item: Any?, category: Any?) {
        val item = item as LessonItem
        val category = category as Int
        fragment.onLessonProgressSaved(item, 0, -1, category)
    }
}
