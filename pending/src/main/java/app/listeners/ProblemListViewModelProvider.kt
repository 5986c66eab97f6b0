package app.listeners

import app.viewmodel.ProblemListViewModel
import com.weldalio.android.presentation.view.fragments.ProblemListFragment
import r4.ObjectProvider

internal class ProblemListViewModelProvider(val fragment: ProblemListFragment) : ObjectProvider {
    /**
     * Each call builds a new ProblemListViewModel from the fragment's interactors, analytics and
     * prefs.
     */
    override public fun get(): Any {
        return ProblemListViewModel(fragment.knowledgeInteractor,
            fragment.analytics,
            fragment.prefs,
            fragment.pushScreenInteractor)
    }
}
