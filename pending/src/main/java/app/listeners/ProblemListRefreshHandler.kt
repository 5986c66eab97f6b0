package app.listeners

import app.viewmodel.ProblemListViewModel
import r4.Consumer

public class ProblemListRefreshHandler : Consumer {
    /**
     * p0 must be a ProblemListViewModel, or the cast throws ClassCastException.
     */
    override fun accept(p0: Any) {
        val viewModel = (p0 as ProblemListViewModel)
        viewModel.onCreate()
    }
}
