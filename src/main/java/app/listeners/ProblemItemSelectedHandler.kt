/*
 * Sets pendingRequests to 1 before posting the tapped ProblemItem to problemClickEvent. Observers
 * of the event therefore already see the counter at 1.
 */
package app.listeners

import com.weldalio.android.models.domain.ProblemItem
import com.weldalio.android.presentation.view.fragments.PuppyFAQFragment

class ProblemItemSelectedHandler(
    val fragment: PuppyFAQFragment
) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val problemItem = p1 as ProblemItem
        val viewModel = fragment.viewModel
        viewModel.pendingRequests = 1
        viewModel.problemClickEvent.value = problemItem
    }
}
