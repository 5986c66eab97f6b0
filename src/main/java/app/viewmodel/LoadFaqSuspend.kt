/*
 * Loads the FAQ through the store: success puts the list into problems, error or failure posts the
 * message to stringEvents, and a null result changes nothing.
 */
package app.viewmodel

import app.resource.ResultStatus
import com.weldalio.android.models.domain.ProblemItem

suspend fun DogTrainerFaqViewModel.loadFaqSuspend() {
    val result = askTrainerFaqInteractor.loadDogTrainerFaq() ?: return
    when (result.status) {
        @Suppress("UNCHECKED_CAST")
        ResultStatus.SUCCESS -> problems.value = result.data!! as List<ProblemItem>

        ResultStatus.ERROR, ResultStatus.FAILURE -> stringEvents.value = result.message
    }
}
