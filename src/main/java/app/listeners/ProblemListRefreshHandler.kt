/*
 * Loads knowledge problems for a ProblemListViewModel passed as Any, inside its doWork, and
 * publishes either the problem list or the error message.
 */
package app.listeners

import app.resource.ResultStatus
import com.weldalio.android.models.domain.ProblemItem
import app.viewmodel.ProblemListViewModel
import androidx.core.util.Consumer

public class ProblemListRefreshHandler : Consumer<Any> {
    override fun accept(p0: Any) {
        val viewModel = (p0 as ProblemListViewModel)
        // The problems load as soon as the view model is made.
        viewModel.doWork {
            val result = viewModel.knowledgeInteractor.loadKnowledge(false)
            if (result.status == ResultStatus.SUCCESS) {
                @Suppress("UNCHECKED_CAST")
                viewModel.problems.value = result.data as List<ProblemItem>
            } else {
                // A null message becomes an empty string, so failures still emit an event.
                viewModel.stringEvents.value = result.message ?: ""
            }
        }
    }
}
