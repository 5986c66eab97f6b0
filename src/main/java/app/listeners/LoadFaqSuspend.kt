package app.listeners

import app.resource.ResultStatus
import app.viewmodel.DogTrainerFaqViewModel
import com.weldalio.android.models.domain.ProblemItem
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the dog-trainer FAQ articles into the screen's list; a failed load publishes its message.
 * The second argument is the continuation slot that callers pass as null.
 */
class LoadFaqSuspend(
    val viewModel: DogTrainerFaqViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resource = viewModel.askTrainerFaqInteractor.loadDogTrainerFaq() ?: return
        if (resource.status == ResultStatus.SUCCESS) {
            @Suppress("UNCHECKED_CAST")
            viewModel.problems.value = resource.data as List<ProblemItem>
        } else {
            viewModel.stringEvents.value = resource.message ?: ""
        }
    }
}
