package app.viewmodel

import app.resource.ResultStatus
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the health-care list once and publishes it; a failed load publishes its message instead.
 * The second argument is the continuation slot that callers pass as null.
 */
class HealthCareLoadAction(
    val viewModel: HealthCareListViewModel,
    @Suppress("UNUSED_PARAMETER") completion: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val resource = viewModel.healthCareProvider.loadHealthCare()
        if (resource.status == ResultStatus.SUCCESS) {
            viewModel.itemEvents.value = resource.data ?: emptyList()
        } else {
            viewModel.stringEvents.value = resource.message ?: ""
        }
    }
}
