/*
 * Commits preferences, then redraws the games lessons from the view model's current value; while
 * nothing is loaded, nothing is redrawn.
 */
package app.listeners

import com.weldalio.android.presentation.view.fragments.GamesFragment

internal class GamesRefreshHandler(private val fragment: GamesFragment) : () -> Unit {
    override fun invoke() {
        fragment.prefs.commit()

        val lessons = fragment.viewModel.lessonsLiveData.value
        if (lessons != null) {
            fragment.showLessons(lessons)
        }

    }
}
