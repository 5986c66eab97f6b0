/*
 * Shows the games screen's lesson list. In one layout the list goes straight to the fragment; in
 * the other, the RecyclerView's layout manager and adapter are rebuilt on each update.
 */
package app.listeners

import androidx.recyclerview.widget.LinearLayoutManager
import app.adapter.LessonAdapter4
import com.weldalio.android.models.domain.LessonItem
import com.weldalio.android.presentation.view.fragments.GamesFragment

class GamesListObserver(private val fragment: GamesFragment) : (List<LessonItem>) -> Unit {
    override fun invoke(lessonsAll: List<LessonItem>) {
        if (fragment.isHomeRedesignV2()) {
            fragment.showLessons(lessonsAll)
        } else {
            fragment.viewBinding.lessons.apply {
                layoutManager = LinearLayoutManager(fragment.context)
                // Scroll state saved in the view model is applied to the new layout manager, so
                // the list returns to its last position instead of the top.
                if (fragment.viewModel.savedState != null) {
                    layoutManager!!.onRestoreInstanceState(fragment.viewModel.savedState)
                }
                setHasFixedSize(true)
                // A fresh adapter is made for every list, with the fragment passed in for two of
                // its parameters.
                val lessonAdapter = LessonAdapter4(0, 0, fragment, fragment.prefs, fragment)
                adapter = lessonAdapter
                lessonAdapter.updateItems(lessonsAll)
            }
        }
    }
}
