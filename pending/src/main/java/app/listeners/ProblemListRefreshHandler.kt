package app.listeners

import app.viewmodel.ProblemListViewModel
import androidx.core.util.Consumer

public class ProblemListRefreshHandler : Consumer<Any> {
    /**
     * p0 must be a ProblemListViewModel, or the cast throws ClassCastException.
     */
    override fun accept(p0: Any) {
        val viewModel = (p0 as ProblemListViewModel)
        viewModel.onCreate()
    }
}
