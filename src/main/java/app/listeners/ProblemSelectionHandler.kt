/*
 * Handles a problem tap by publishing the item through openProblem, then tracking an event whose
 * ID is one-based, so position 0 is sent as 1.
 */
package app.listeners

import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.ProblemListFragment

internal class ProblemSelectionHandler(private val fragment: ProblemListFragment) : (ProblemItem, Int) -> Unit {
    override fun invoke(p1: ProblemItem, p2: Int) {
        fragment.viewModel.openProblem.value = p1
        fragment.analytics.trackEvent("screen_kb_problem", mapOf("ID" to p2 + 1))
    }
}
