package app.listeners

import app.viewmodel.GamesViewModel
import com.weldalio.android.presentation.view.fragments.GamesFragment
import r4.ObjectProvider

public class GamesViewModelProvider(val fragment: GamesFragment) : ObjectProvider {
    /**
     * Each call builds a new GamesViewModel from the fragment's current interactors and prefs.
     */
    override fun get(): Any {
        return GamesViewModel(
            fragment.gamesInteractor,
            fragment.coursesInteractor,
            fragment.prefs
        )
    }
}
