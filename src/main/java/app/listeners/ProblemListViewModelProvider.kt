/*
 * Builds a new ProblemListViewModel from the fragment's knowledge interactor, analytics,
 * preferences and push-screen interactor on each get call; the result is typed Any.
 */
package app.listeners

import app.provider.ObjectProvider

import app.viewmodel.ProblemListViewModel
import com.weldalio.android.presentation.view.fragments.ProblemListFragment
internal class ProblemListViewModelProvider(val fragment: ProblemListFragment) : ObjectProvider<Any> {
    override public fun get(): Any {
        return ProblemListViewModel(fragment.knowledgeInteractor,
            fragment.analytics,
            fragment.prefs,
            fragment.pushScreenInteractor)
    }
}
