package app.listeners

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.ProblemAdapter3
import com.weldalio.android.R
import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.ProblemListFragment

/**
 * Kind 1: the behaviour problems screen's list, two cards a row; a tapped card opens its article
 * through the view model's openProblem event.
 */
class ProblemsRenderer(val kind: Int, val fragment: ProblemListFragment) : Observer<List<ProblemItem>> {
    override fun onChanged(value: List<ProblemItem>) {
        val resources = fragment.resources
        val itemWidth = resources.displayMetrics.widthPixels / 2 -
            resources.getDimensionPixelOffset(R.dimen.margin_medium_large)
        val list = fragment.viewBinding.problems
        list.layoutManager = GridLayoutManager(fragment.requireContext(), 2)
        list.adapter = ProblemAdapter3(itemWidth, value) { problem, position ->
            fragment.viewModel.selectedIndex = position
            fragment.viewModel.openProblem.value = problem
        }
    }
}
