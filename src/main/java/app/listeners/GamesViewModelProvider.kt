/*
 * Builds a new GamesViewModel from the fragment's games and courses interactors and preferences on
 * each get call; the result is typed Any, so callers cast it.
 */
package app.listeners

import app.provider.ObjectProvider

import com.weldalio.android.presentation.viewmodel.GamesViewModel
import com.weldalio.android.presentation.view.fragments.GamesFragment
public class GamesViewModelProvider(val fragment: GamesFragment) : ObjectProvider<Any> {
    override fun get(): Any {
        return GamesViewModel(
            fragment.gamesInteractor,
            fragment.coursesInteractor,
            fragment.prefs
        )
    }
}
